/*
 * Builds an observable that fetches stop data for a line id and station id, with an empty third
 * argument, and maps it through BusEStopResultMapper. The request runs on the IO scheduler and
 * results arrive on the main thread.
 */
package com.galbetra.ZhangChengTongBus.AAModule.LineMap;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.BusEStopResultMapper;

public class LineMapModelImp {
    Observable<BusEStop> fetchBusEstop(int lid, int sid) {
        return ApiManageDoudou.getService().getBusEStop(lid,sid,"")
                .map(new BusEStopResultMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
