/*
 * Checks what MyAppClass does at start once Server serves the remote config. It covers the
 * defaults in the "push" preferences, the AppConfig fields copied from the config, and one
 * preferences file per backend holding that backend's project id, API key and app id. Calling
 * onCreate again counts a second open and reads the version codes again.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Robolectric builds this application before each test, so its start has already run when a
     * test begins.
     */
    private final MyAppClass app = (MyAppClass) RuntimeEnvironment.getApplication();

    @Test
    public void startSavesDefaultsTheConfigAndEachBackend() {
        Server.serve(Server.CONFIG);
        Server.idle();

        SharedPreferences push = app.getSharedPreferences("push", 0);
        assertTrue(push.getBoolean("firstTimeOpen", false));
        assertFalse(push.getBoolean("dark", true));
        // openApp counts starts: 1 after the first, 2 after the onCreate call below.
        assertEquals(1, push.getLong("openApp", 0));
        assertEquals("banner-1", AppConfig.adsBannerId);
        assertEquals(60000L, (long) AppConfig.interval_interstitial_show);
        assertTrue(AppConfig.checkPlay);
        assertEquals(Arrays.asList("s1", "s2"), AppConfig.servers);
        // fihdserver001's "project|key|app" string is split into these three entries, here main,
        // main-key and main-app.
        SharedPreferences main = app.getSharedPreferences("fihdserver001", 0);
        assertEquals("main", main.getString("project_id", null));
        assertEquals("main-key", main.getString("api_key", null));
        assertEquals("main-app", main.getString("mobilesdk_app_id", null));
        // missing from the config: read from its own document
        assertEquals("activity", app.getSharedPreferences("fihdactivity", 0).getString("project_id", null));

        app.onCreate();
        Server.idle();
        assertEquals(2, push.getLong("openApp", 0));
    }

    @Test
    public void updateFlagsFollowTheVersionCodes() {
        // the app is version 1
        Server.serve(Server.CONFIG.replace("\"new_version_code_update_app\": 7", "\"new_version_code_update_app\": 1"));
        Server.idle();
        // new_version_code_update_app equal to the app's version 1 sets checkPlayUpdateApp and
        // leaves checkUpdateApp false.
        assertTrue(AppConfig.checkPlayUpdateApp);
        assertFalse(AppConfig.checkUpdateApp);

        // AppConfig fields are static and keep the previous start's value, so the flag is cleared
        // before the second start.
        AppConfig.checkPlayUpdateApp = false;
        Server.serve(Server.CONFIG.replace("\"update_app_version_code\": 1", "\"update_app_version_code\": 2"));
        app.onCreate();
        Server.idle();
        assertFalse(AppConfig.checkPlayUpdateApp);
        // update_app_version_code 2 is above version 1 and sets checkUpdateApp; checkPlayUpdateApp
        // stays false because new_version_code_update_app is 7 again.
        assertTrue(AppConfig.checkUpdateApp);
    }
}
