package com.prinevia.dept.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client. The base URL is the system property "dept.baseUrl", by default
 * the stub server on this machine.
 */
public class BaseHttp {

    private static BaseHttp instance;

    private final BaseAPIService apiService;

    private BaseHttp() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("dept.baseUrl", "http://127.0.0.1:8089/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(BaseAPIService.class);
    }

    public static BaseHttp getInstance() {
        if (instance == null) {
            instance = new BaseHttp();
        }
        return instance;
    }

    public BaseAPIService baseAPIService() {
        return apiService;
    }
}
