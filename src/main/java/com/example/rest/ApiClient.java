package com.example.rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit for the app's server; the system property server.url sets its base URL. */
public class ApiClient {
    public static final String DEFAULT_SERVER_URL = "http://localhost:8080/";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("server.url", DEFAULT_SERVER_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
