/*
 * Runs the station and line queries off the main thread and delivers each result on the main
 * thread to a subscriber built with this model. The listener fields are set through the two
 * setters. Station lookups come from `ObsUtils` or from an `AutoItem` resolved with the caller's
 * position.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Listenner.StationListListenner;
import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Listenner.StationListenner;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.NearStationListSubscriber;
import unnamed.NearStationLogSubscriber;
import unnamed.NearStationSubscriber;
import unnamed.NearStationsSubscriber;
import unnamed.PoiToStationFunc;
import unnamed.StationDistanceComparator;
import unnamed.StationListToObservableFunc;

public class NewNearByModelImp implements IValueNames {

    public static final String TAG = NewNearByModelImp.class.getSimpleName();

    public StationListListenner stationListListener;
    public StationListenner stationListener;

    public void setStationListenner(StationListenner stationListener) {
        this.stationListener = stationListener;
    }

    public void setStationListListenner( StationListListenner stationListListener) {
        this.stationListListener = stationListListener;
    }

    /**
     * 显示指定Station的线路
     *
     * @param station 站点
     */
    public void getStationList(Context context, Station station) {
        // Defaults to `isNet` false.
        getStationList(context,station, false);
    }

    /**
     * 显示指定Station的线路
     *
     * @param station 站点
     */
    public void getStationList(Context context, Station station, boolean isNet) {
        ObsUtils.getStationList(context,station, isNet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NearStationListSubscriber(this));
    }

    /**
     * 加载指定Station
     */
    public void getStation(Station station) {
        // Wraps an already known station so it reaches its subscriber on the main thread, along
        // the same path as the queried results.
        Observable
                .just(station)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NearStationSubscriber(this));
    }

    /**
     * 根据AutoItem加载Station
     */
    public void getStation(Context context, AutoItem autoItem, double curLat, double curLon) {
        // `PoiToStationFunc` takes longitude before latitude, the reverse of this method's own
        // parameter order.
        Observable
                .just(autoItem)
                .flatMap(new PoiToStationFunc(this, curLon, curLat,context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NearStationLogSubscriber(this));
    }

    /**
     * 根据经纬度坐标来查询5个站点
     *
     * @param lat 纬度
     * @param lon 经度
     */
    public void getStation(Context context, final double lat, final double lon) {
        // The station lists are flattened into single stations, and only the first five emitted
        // are kept. Those five are then sorted with `StationDistanceComparator` and delivered as
        // one list, so a closer station emitted sixth is never considered.
        ObsUtils.getStation(context,lat, lon, false)
                .flatMap(new StationListToObservableFunc(this))
                .take(5)
                .toSortedList(new StationDistanceComparator(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NearStationsSubscriber(this));
    }

}
