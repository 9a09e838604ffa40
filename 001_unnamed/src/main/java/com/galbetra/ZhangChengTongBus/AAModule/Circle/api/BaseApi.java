/*
 * Lazily builds the Retrofit instance that subclasses reach through the static getRetrofit. Its
 * OkHttp client is derived from one static base client and adds a cookies network interceptor.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.api;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.MyApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApi {

	public static final String API_SERVER = "服务器地址";

	/**
	 * max-age=0 makes any cached copy stale at once, so it must be revalidated with the server.
	 */
	protected static final String CACHE_CONTROL_NETWORK = "max-age=0";
	/**
	 * CACHE_STALE_SEC is a compile-time constant, so this forward reference is inlined rather than
	 * read as 0. The value becomes only-if-cached, max-stale=1209600, which is 60*60*24*14
	 * seconds, or fourteen days.
	 */
	protected static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + BaseApi.CACHE_STALE_SEC;
	protected static final long CACHE_STALE_SEC = 60 * 60 * 24 * 14;

	private static final OkHttpClient sharedClient = new OkHttpClient();
	private static Retrofit retrofit;

	protected static Retrofit getRetrofit() {
		if (retrofit == null) {
			Context mApp = MyApplication.getApp();
			sharedClient.newBuilder().connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
					.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
			// newBuilder shares sharedClient's connection pool and dispatcher, so the derived
			// client reuses its connections and threads.
			OkHttpClient client = sharedClient.newBuilder()
					.addNetworkInterceptor(new CookiesInterceptor(mApp)).build();
			// 缓存
			File cacheFile = new File(mApp.getCacheDir().getAbsolutePath(), "HttpCache");
			Cache cache = new Cache(cacheFile, 1024 * 1024 * 20);// 20Mb缓存空间
			retrofit = new Retrofit.Builder().baseUrl(API_SERVER + "/")
					.addConverterFactory(GsonConverterFactory.create())
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build();
		}
		return retrofit;
	}
}
