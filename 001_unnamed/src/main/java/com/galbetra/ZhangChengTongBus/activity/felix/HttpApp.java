/*
 * Application subclass that builds a single Retrofit client for the ApiServers interface when the
 * app starts. It exposes that client through a static getter, which builds it on demand if it is
 * still missing.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.app.Application;

import com.galbetra.ZhangChengTongBus.Api.ApiServers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpApp extends Application{
    private static ApiServers service;
    private static String baseUrl = "http://api.example:8182/app/";

    @Override
    public void onCreate() {
        super.onCreate();
        initRetrofit();
    }

    private static void initRetrofit() {
        OkHttpClient httpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiServers.class);
    }

    public static ApiServers getService() {
        if (null == service)
            initRetrofit();
        return service;
    }


}
