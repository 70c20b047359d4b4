/*
 * Parses JSON with Gson into ProgramItem and UserInfo and checks that each snake_case key, such as
 * program_status, video_url, login_time, user_id and subscription_status, reaches the matching
 * getter. The test fails if a field's JSON name stops matching these keys.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class ModelsTest {
    @Test
    public void programItemAndUserInfoReadTheirJsonNames() {
        ProgramItem program = new Gson().fromJson("{\"id\": \"7\", \"program_status\": \"live\", \"time\": \"20:00\","
                + " \"title\": \"Bóng đá\", \"video_url\": \"https://tv.example/7\"}", ProgramItem.class);
        assertEquals("7", program.getId());
        assertEquals("live", program.getProgramStatus());
        assertEquals("20:00", program.getTime());
        assertEquals("Bóng đá", program.getTitle());
        assertEquals("https://tv.example/7", program.getVideoUrl());

        UserInfo user = new Gson().fromJson("{\"email\": \"an@example.com\", \"login_time\": \"t\", \"name\": \"An\","
                + " \"status\": true, \"subscription_status\": true, \"user_id\": \"u1\"}", UserInfo.class);
        assertEquals("an@example.com", user.getEmail());
        // Some getters keep the JSON's underscores in their names, and they are used as they
        // stand.
        assertEquals("t", user.getLogin_time());
        assertEquals("An", user.getName());
        assertEquals("u1", user.getUserId());
        assertTrue(user.isStatus());
        assertTrue(user.isSubscription_status());
    }
}
