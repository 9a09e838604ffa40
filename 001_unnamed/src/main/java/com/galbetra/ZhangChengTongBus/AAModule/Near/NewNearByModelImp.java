/*
 * Builds the RxJava pipelines for nearby stations and their lines. The list pipeline is returned
 * cold for the presenter to subscribe to, while the other methods subscribe themselves with
 * subscribers that are given this model. The listener fields, set by the presenter, are where
 * those subscribers can deliver results. Work runs on the io scheduler, and results are observed
 * on the Android main thread.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Listenner.StationListListenner;
import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Listenner.StationListenner;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.LocationToStations;
import unnamed.SingleStationSubscriber;
import unnamed.StationDistanceFunc;
import unnamed.StationListFlattener;
import unnamed.StationListLoader;
import unnamed.StationListPeekFunc;
import unnamed.StationListSubscriber4;
import unnamed.StationLogSubscriber;
import unnamed.StationPeekFunc;

public class NewNearByModelImp implements IValueNames {

    public static final String TAG = NewNearByModelImp.class.getSimpleName();

    /**
     * Set by the presenter's constructor; the presenter implements both listener interfaces.
     */
    public StationListenner stationListener;

    public StationListListenner stationListListener;


    /**
     * Returns a cold chain (location with city, then stations, flattened, then a StationList per
     * station), so nothing runs until the presenter subscribes. take(5) caps it at five items, or
     * fewer if fewer arrive, and toList emits a single list once the upstream completes.
     */
    public Observable<List<StationList>> getStationList(Context context) {
        return ObsBaseUtil.getLocWithCity(context)
                .flatMap(new LocationToStations(this, context))
                .flatMap(new StationListFlattener(this))
                .flatMap(new StationListLoader(this, context))
                .take(5)// 取站点信息5条
                .map(new StationPeekFunc(this))
                .toList() // 转换成list;5条站点
                .map(new StationListPeekFunc(this))// 然后位置调整peek
                .subscribeOn(Schedulers.io())   //指定subscribe()发生在io线程
                .observeOn(AndroidSchedulers.mainThread());  // 指定Subscriber的回调发生在主线程
    }  // 加载5个station


    public void setStationListenner(StationListenner stationListener) {
        this.stationListener = stationListener;
    }

    public void setStationListListenner(StationListListenner stationListListener) {
        this.stationListListener = stationListListener;
    }

    /**
     * isNet picks the source: true for the network and false for local storage, chosen by the
     * presenter's FromNet and FromLocal methods.
     */
    public void getStationList(Context context, Station sta, boolean isNet) {

        ObsUtils.getStationList(context, sta, isNet)
                .subscribeOn(Schedulers.io())   //指定subscribe()发生在io线程
                .observeOn(AndroidSchedulers.mainThread())  // 指定Subscriber的回调发生在主线程
                .subscribe(new StationListSubscriber4(this));
    }

    public void getStation(Station s) {
        // Wraps a station that is already known, so it reaches the subscriber on the main thread
        // like a fetched result.
        Observable.just(s).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleStationSubscriber(this));
    }


    public void getStation(Context context, AutoItem item, double pendingLatitude, double pendingLongitude) {
        Observable.just(item)
                .flatMap(new StationDistanceFunc(this, pendingLongitude, pendingLatitude, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StationLogSubscriber(this));
    }

}
