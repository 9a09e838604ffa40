/*
 * Builds RxJava streams for collected lines from ObsBaseUtil and ObsUtils. Each returned
 * Observable subscribes on the io scheduler and delivers on the Android main thread.
 * getCollectedLine maps the saved lines into groups. getCollection flattens each emitted list into
 * single lines, maps every line to BusEStop values and gathers them into one list. delCollection
 * runs on the calling thread.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.BusEStopPassThrough;
import unnamed.CollectLineGrouper;
import unnamed.LineListFlattener;
import unnamed.LineToBusEStopsMapper;
import unnamed.LineTypeSetter;

public class CollectLineMoelImp {

    public Observable<List<List<Line>>> getCollectedLine(Context context){
        return ObsBaseUtil.getCollectedLine(context)
                .map(new CollectLineGrouper(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void delCollection(Context context,Line line){
        ObsBaseUtil.delCollection(context,line);
    }

    public Observable<List<BusEStop>> getCollection(Context context) {
        // toList emits a single list only after the source completes, so subscribers get one
        // result per load.
        return ObsBaseUtil.getCollectedLine(context).flatMap(new LineListFlattener(this)).
                flatMap(new LineToBusEStopsMapper(this)).map(new BusEStopPassThrough(this)).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*获取收藏实时信息并过滤*/
    public Observable<BusEStop> getBusEstop(long lineId, long stationId, String city) {
        // Only values that pass the LineTypeSetter predicate for the given city are delivered.
        return ObsUtils.getBusEStop(lineId, stationId).filter(new LineTypeSetter(this, city))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
