/*
 * Retrofit interface with one GET whose reply body is read directly as a Boolean.
 */
package com.galbetra.ZhangChengTongBus.Api;

import retrofit2.http.GET;

import rx.Observable;

public interface ApiService2 {
    @GET("advertisingManagement/advertisement/adIsOpen")
    Observable<Boolean> adIsOpen();
}
