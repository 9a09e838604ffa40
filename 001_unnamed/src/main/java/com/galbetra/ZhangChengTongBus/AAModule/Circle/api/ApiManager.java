/*
 * Builds one process-wide Retrofit service for the circle endpoints and hands it out through
 * getApi().getService(). Everything happens on the first getApi call: field initializers create
 * the interceptors, then the constructor calls createClient. That method builds an OkHttp client
 * with a response cache, timeouts, body logging and the network interceptor, and Retrofit turns
 * ApiManagerService into the stored proxy.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.api;

import com.galbetra.ZhangChengTongBus.MyApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import unnamed.HeaderInterceptor;
import unnamed.CacheInterceptor;

public class ApiManager {
    /**
     * The JVM loads this holder only when getApi first touches it and runs its initializer once,
     * so the manager is created lazily without explicit locking.
     */
    static class ApiManagerHolder {
        private static ApiManager instance = new ApiManager();
    }

    public String interceptorLabel = "拦截器";
    /**
     * Field initializers run before the constructor body, so networkInterceptor is already set
     * when createClient reads it.
     */
    Interceptor appInterceptor = new HeaderInterceptor(this), networkInterceptor = new CacheInterceptor(this);

    //上面的拦截器


    private ApiManagerService service;

    private ApiManager() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Scalars must come before Gson because Retrofit uses the first factory that accepts a
        // type. Gson accepts every type, so placed first it would also claim String.
        service = new Retrofit.Builder().client(createClient()).baseUrl("http://circle.example:8182/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                build().create(ApiManagerService.class);
    }

    public static ApiManager getApi() {
        return ApiManagerHolder.instance;
    }

    public ApiManagerService getService() {
        return this.service;
    }

    private OkHttpClient createClient() {
        File cacheDirectory = new File(MyApplication.getApp().getExternalCacheDir(), "responses");
        Cache cache = new Cache(cacheDirectory, 100 * 1024 * 1024);//缓存大小为100M
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Both timeouts limit a single connect or read step, not the whole call. The logger is an
        // application interceptor and sees every call, including cache hits. The network
        // interceptor runs only when a request actually reaches the network.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .cache(cache)
                .readTimeout(7676, TimeUnit.MILLISECONDS)
                .connectTimeout(7676, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(networkInterceptor)
                .build();
        return client;
    }
}
