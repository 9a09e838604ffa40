/*
 * OkHttp interceptor that keeps the Context it is constructed with; BaseApi adds it as a network
 * interceptor.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.api;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CookiesInterceptor implements Interceptor {
	private Context context;

	public CookiesInterceptor(Context context) {
		this.context=context;
	}
	@Override
	public Response intercept(Chain chain) throws IOException {
		return null;
	}
}
