/*
 * Fetches a stop's station list for the more-lines screen. The work runs on the io scheduler and
 * results are delivered on the Android main thread.
 */
package com.galbetra.ZhangChengTongBus.AAModule.MoreStation;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreStationModelImp  {
    /**
     * isNet is passed through to ObsUtils.getStationList unchanged.
     */
    public Observable<StationList> getStationList(Context context, Station station, boolean isNet) {
        return ObsUtils.getStationList(context, station, isNet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
