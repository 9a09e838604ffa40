/*
 * Wraps the bus e-stop screen's data calls as RxJava 1 Observables. Each public method builds a
 * chain that does its work on the io scheduler and delivers results on the Android main thread.
 * Nothing runs until a caller subscribes, and the presenter holds those subscriptions. The helper
 * operators receive this instance.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BusEStop;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.BusEStopFilter;
import unnamed.IsCollectOnSubscribe;
import unnamed.CollectStrFlatMap;
import unnamed.UrlStringMapper;
import unnamed.UrlMapper;
import unnamed.UrlFlatMap;
import unnamed.UrlSourceFlatMap;

public class BusEStopModelImp implements IValueNames {

    private static final String TAG = BusEStopModelImp.class.getSimpleName();

    /**
     * autoLoad goes to ObsUtils unchanged. The presenter passes true only for network loads and
     * false for local ones.
     */
    public Observable<BusEStop> getBusEStop(Context context, long lineId, boolean autoLoad) {
        return ObsUtils.getBusEStop(context, lineId, autoLoad)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the line-only overload, results pass through BusEStopFilter, so items it rejects
     * never reach the subscriber and the stream may end with no item.
     */
    public Observable<BusEStop> getBusEstop(long lineId, long stationId) {
        return ObsUtils.getBusEStop(lineId, stationId)
            .filter(new BusEStopFilter(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> isCollect(Context context, BusEStop busEStop) {
        return Observable.create(new IsCollectOnSubscribe(this, context, busEStop))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getCollectStr(Context context, BusEStop mBusEStop, boolean b) {
        return Observable.just(b)
            .flatMap(new CollectStrFlatMap(this, mBusEStop, context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A single null Boolean only starts the chain. The two flatMaps and two maps then run in
     * order, each working on the previous stage's output.
     */
    public Observable<String> getUrl(Context context) {
        return Observable.just((Boolean) null)
            .flatMap(new UrlSourceFlatMap(this))
            .flatMap(new UrlFlatMap(this))
            .map(new UrlMapper(this))
            .map(new UrlStringMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
