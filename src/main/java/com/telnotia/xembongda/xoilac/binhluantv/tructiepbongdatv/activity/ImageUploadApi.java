/*
 * Declares a Retrofit endpoint that posts one multipart image part to the relative path "image"
 * with a fixed Authorization header; the shared Retrofit instance, whose Gson converter parses
 * replies into UploadResponse, creates the service.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity;

import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.UploadResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

interface ImageUploadApi {

    @Multipart
    @Headers("Authorization: Client-ID YOUR_CLIENT_ID")
    @POST("image")
    Call<UploadResponse> postImage(@Part MultipartBody.Part image);

    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://api.imgur.com/3/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();
}
