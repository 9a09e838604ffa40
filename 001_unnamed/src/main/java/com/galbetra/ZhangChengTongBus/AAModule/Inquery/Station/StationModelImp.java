/*
 * Builds the RxJava pipelines that produce the station lists for the presenter. Each pipeline does
 * its work on the io scheduler and delivers one list on the main thread. The full pipeline gets
 * the location with its city, turns it into nearby stations, keeps the first three and fetches
 * each station's lines before collecting them. The three-argument entry chooses between that full
 * load and reloading the lines of up to three stored stations. A stored "isRefresh" flag of "1"
 * forces the full load once. Because flatMap merges the inner results, the list's order may follow
 * when each station's lines arrive, not the station order.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.NearStationNameFlattenFunc;
import unnamed.NearStationNameMapFunc;
import unnamed.NearStationsFunc;
import unnamed.StationLinesFunc;
import unnamed.StationListMapFunc;
import unnamed.StationListUpdateFunc;
import unnamed.StationsFlattenFunc;
import unnamed.StoredStationLinesFunc;

public class StationModelImp {
    public Observable<List<StationList>> getStationListList(final Context context, boolean fromNet, List<StationList> stationList) {
        Observable<List<StationList>> stationListObservable;
        String isRefresh = SharedPreUtil.getStringValue(context,"isRefresh","0");
        // The flag is reset to "0" before the load is built, so only the next call after it was
        // set takes the forced full path.
        if (isRefresh.equals("1")) {
            SharedPreUtil.putStringValue(context, "isRefresh", "0");
            stationListObservable = getStationListList(context, fromNet);
        } else {
            // A null or empty stored list falls back to the full location-based load; otherwise
            // the location step is skipped and only the first three stored stations are reloaded.
            if (stationList == null || stationList.isEmpty())
                stationListObservable = getStationListList(context, fromNet);
            else
                stationListObservable = Observable.from(stationList)
                        .take(3)
                        .flatMap(new StoredStationLinesFunc(this, context, fromNet))
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        }

        return stationListObservable;
    }

    /**
     * Maps each given station through the update function one by one and collects the results; the
     * list must not be null.
     */
    public Observable<List<StationList>> getStationListList(List<StationList> stationList) {
        return Observable.from(stationList)
                .map(new StationListUpdateFunc(this))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<StationList>> getStationListList(final Context context, boolean fromNet) {
        return ObsBaseUtil.getLocWithCity(context, true)
                .flatMap(new NearStationsFunc(this, context, fromNet))
                .flatMap(new StationsFlattenFunc(this))
                .take(3)
                .flatMap(new StationLinesFunc(this, context, fromNet))
                .map(new StationListMapFunc(this))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same chain as the full load but keeps only the first station, so the emitted list holds at
     * most one entry. It also uses the one-argument location call.
     */
    public Observable<List<StationList>> getNearStationName(final Context context, boolean fromNet) {
        return ObsBaseUtil.getLocWithCity(context)
                .flatMap(new NearStationsFunc(this, context, fromNet))
                .flatMap(new NearStationNameFlattenFunc(this))
                .take(1)
                .flatMap(new StationLinesFunc(this, context, fromNet))
                .map(new NearStationNameMapFunc(this))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
