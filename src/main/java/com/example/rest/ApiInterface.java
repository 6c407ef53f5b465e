package com.example.rest;

import com.example.response.IntegrityRP;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    /** Posts the request's JSON, base64-encoded, as the form field "data". */
    @FormUrlEncoded
    @POST("verify_app_integrity")
    Call<IntegrityRP> verifyAppIntegrity(@Field("data") String data);
}
