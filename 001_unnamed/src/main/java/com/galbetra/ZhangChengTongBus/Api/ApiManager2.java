/*
 * Keeps a single ApiService2 client for the fixed baseUrl, built when the class loads with Gson
 * conversion, RxJava call adapters and HTTP logging; getService rebuilds it only when the field is
 * null.
 */
package com.galbetra.ZhangChengTongBus.Api;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager2 implements IValueNames {


    private static String baseUrl = "http://api.transit.example:8182/";
    private static ApiService2 service;

    static {
        initService();
    }


    private static void initService() {
        OkHttpClient okHttpClient = new OkHttpClient();
        HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        // BODY replaces BASIC, so request and response bodies are logged.
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpClient = okHttpClient.newBuilder().addInterceptor(mHttpLoggingInterceptor).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiService2.class);
    }

    public static ApiService2 getService() {
        // Repeated calls return the same instance; a rebuild happens only if service is null.
        if (service == null) initService();
        return service;
    }

}
