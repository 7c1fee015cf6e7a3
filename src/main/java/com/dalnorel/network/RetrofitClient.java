package com.dalnorel.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app server. The base URL is a setting: the system property
 * "dalnorel.baseUrl", read when the client is first made (it must end with "/"). Callbacks run on the
 * main thread, as the screens that receive them expect.
 */
public class RetrofitClient {

    public static final String BASE_URL_PROPERTY = "dalnorel.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static RetrofitClient instance;
    private final DalnoRelService api;

    private RetrofitClient(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        api = retrofit.create(DalnoRelService.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
        }
        return instance;
    }

    public DalnoRelService getApi() {
        return api;
    }
}
