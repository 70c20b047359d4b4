/*
 * Builds the Retrofit request behind ImageUploadApi.postImage without sending it, and checks its
 * method, URL, Authorization header and multipart body.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ImageUploadApiTest {
    @Test
    public void postImageBuildsAnAuthorizedMultipartUpload() {
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", "logo.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        // request() returns the call's OkHttp request without executing it, so no network is used.
        Request request = ImageUploadApi.retrofit.create(ImageUploadApi.class).postImage(image).request();

        assertEquals("POST", request.method());
        assertEquals("https://api.imgur.com/3/image", request.url().toString());
        assertEquals("Client-ID YOUR_CLIENT_ID", request.header("Authorization"));
        // The body must hold the one part passed in and nothing else.
        assertEquals(List.of(image), ((MultipartBody) request.body()).parts());
    }
}
