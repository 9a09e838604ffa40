/*
 * Supplies a station's distance and its line list as Observables. Each does its work on the io
 * scheduler and delivers on the main thread, except a distance that is already known, which is
 * emitted at once.
 */
package com.galbetra.ZhangChengTongBus.AAModule.SingleStation;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.StationDistanceCalculator;

public class StationModelImp implements IValueNames {
    public Observable<Station> getDistance(Context ctx,Station item){
        Observable<Station> ers = null;
        // A positive distance below 1 is scaled by 1000, so 0.35 becomes 350; the value is then
        // truncated to a whole number, so 1234.7 becomes 1234.0.
        if (item.distance > 0) {
            if (item.distance < 1) {
                item.distance *= 1000;
            }
            item.distance = ((int) item.distance) * 10 / 10d;

            ers = Observable.just(item);
        }
        else
        {
            // With no positive distance, the station's point is zipped with the current location
            // and the calculator combines the two.
            ers = ObsBaseUtil.getStationWithPoi(item)
                    .zipWith(ObsBaseUtil.getBDlocation(ctx),new StationDistanceCalculator(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return ers;
    }

    public Observable<StationList> getLines(Context mContext, Station query) {
        Observable<StationList> result = ObsUtils.getStationList(mContext, query, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    /**
     * Differs from getLines only in passing true to getStationList.
     */
    public Observable<StationList> getLinesFromNet(Context mContext, Station query) {
        Observable<StationList> result = ObsUtils.getStationList(mContext, query, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }
}
