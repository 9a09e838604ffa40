/*
 * Holds Retrofit clients for the ApiServers interface and sends three kinds of collection reports,
 * each after a Baidu location lookup. The static block builds the default client for baseUrl, and
 * it posts Retrofit callbacks to the main looper. A second client for a caller-supplied URL is
 * built lazily on first use and then kept. Each send method takes a location Observable from
 * ObsBaseUtil, flatMaps it into an upload built from its arguments and subscribes a handler, so
 * the call returns at once and results arrive asynchronously.
 */
package com.galbetra.ZhangChengTongBus.Api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.LineCollectionLogger;
import unnamed.LineCollectUploader;
import unnamed.ExchangeCollectResultHandler;
import unnamed.TransferCollectUploader;
import unnamed.ReminderCollectResultHandler;
import unnamed.DebusRemindUploader;

public class ApiManager {
    /**
     * Default client for baseUrl; the static block creates it and getService() recreates it if it
     * is null.
     */
    private static ApiServers service;
    /**
     * Built from the url of the first getService(String) call and returned by every later call.
     */
    private static ApiServers serviceByUrl;
    private static String baseUrl = "http://api.transit.example:8182/palmcityCA/";
    private static String serviceUrl = "http://api.transit.example:8182/ServiceInterface/";

    static {
        initService();
    }

    public static String getServiceUrl() {
        return serviceUrl;
    }

    private static void initService() {
        OkHttpClient okHttpClient = new OkHttpClient();
        HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        // BODY overrides BASIC, so full bodies are logged for every request.
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpClient = okHttpClient.newBuilder().addInterceptor(mHttpLoggingInterceptor).build();
        // Call callbacks on the main thread, as Retrofit does on Android (off Android it would use OkHttp's threads).
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .client(okHttpClient)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting to a Handler on the main looper runs each callback on the UI
                        // thread, whichever OkHttp thread completes the call.
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiServers.class);
    }

    public static ApiServers getService() {
        if (service == null) initService();
        return service;
    }

    public static ApiServers getService(String url) {
        // This client has no callback executor, unlike service.
        if (serviceByUrl == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
            mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClient = okHttpClient.newBuilder().addInterceptor(mHttpLoggingInterceptor).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            serviceByUrl = retrofit.create(ApiServers.class);
        }

        return serviceByUrl;

    }


    public static void sendLineDataCollection(Context context, String cityId,
                                              String lineNo, String direction,
                                              String stationName, Double longitude, Double latitude,
                                              int interval, int catch_type, String creator) {
        // subscribeOn(main) starts the location request on the main thread, whatever thread calls
        // this; observeOn(IO) delivers the upload result to LineCollectionLogger on the IO
        // scheduler.
        ObsBaseUtil.getBDlocation(context)
                .flatMap(new LineCollectUploader(context, cityId, lineNo, direction, stationName,
                        longitude, latitude, interval, catch_type))
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new LineCollectionLogger());

    }


    public static void sendTransferDataCollection(Context context, Station startStn,
                                                  Station endStn, int interval,
                                                  String creator) {

        // Same flow as sendLineDataCollection, with the start and end stations and the interval;
        // ExchangeCollectResultHandler receives the result on the IO scheduler.
        ObsBaseUtil.getBDlocation(context)
                .flatMap(new TransferCollectUploader(
                        context, startStn, endStn, interval))
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExchangeCollectResultHandler());


    }

    public static void sendDebusRemind(Context context, int cityid, int length,
                                       int campusId, String moreLineStations, String lineNo,
                                       String direction, String stationName, String creator) {

        // Same flow again: DebusRemindUploader gets the city, length, campus, station list and
        // line details, and ReminderCollectResultHandler receives the result on the IO scheduler.
        ObsBaseUtil.getBDlocation(context)
                .flatMap(new DebusRemindUploader(context, cityid, length,
                        campusId, moreLineStations, lineNo, direction, stationName))
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReminderCollectResultHandler());
    }

}
