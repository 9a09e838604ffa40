/*
 * Builds Retrofit services for the Baidu map API. OkHttp is wired with request logging, Gson
 * parses the JSON replies, and the RxJava adapter lets CommontService methods return Observables.
 */
package com.galbetra.ZhangChengTongBus.Api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommontServiceManager {
    private static final String TAG = CommontServiceManager.class.getSimpleName();

    /**
     * Nothing is cached, so every call, including each getWalkDis, creates a new OkHttpClient and
     * Retrofit.
     */
    public static CommontService getBaiduService() {
        return createService("http://api.map.baidu.com/");
    }


    private static CommontService createService(String url) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient
                client = new OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(CommontService.class);
    }
}
