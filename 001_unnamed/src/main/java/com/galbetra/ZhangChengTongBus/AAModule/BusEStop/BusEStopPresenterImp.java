/*
 * Drives the bus e-stop view. Each request asks BusEStopModelImp for an Observable and subscribes
 * a helper that is given this presenter. One Subscription is kept per request kind, and starting a
 * request first unsubscribes the previous one of its kind, so an older result can't reach its
 * subscriber. onDestory unsubscribes all five handles and must be called when the view goes away.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BusEStop;

import android.content.Context;

import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Subscription;

import unnamed.StationSubscriber;
import unnamed.CollectSubscriber;
import unnamed.ToastSubscriber;
import unnamed.BusEStopLoadSubscriber;

public class BusEStopPresenterImp {
    /**
     * Start of the last network load; loadBusEStopFromNet skips loads within 3000 ms of it.
     */
    private long lastLoadTime = 0;
    /**
     * Each handle stays null until assigned, so every use checks for null first.
     */
    private Subscription isCollectSubscription,
        setCollectSubscription,
        busEStopSubscription,
        stationSubscription,
        extraSubscription;
    public BusEStopViewI view;
    BusEStopModelImp model;
    public BusEStopPresenterImp(BusEStopViewI view) {
        this.view = view;
        model = new BusEStopModelImp();
    }

    public void loadBusEStopFromLocal(Context context, long lineID) {
        loadBusEStop(context, lineID, false);
    }

    /**
     * Runs only if more than 3000 ms have passed since the last net load. For example, after a
     * load at 10000, a call at 13000 is skipped (difference exactly 3000) and one at 13001 runs.
     * The first call always runs because lastLoadTime starts at 0. Local loads neither check nor
     * reset this time.
     */
    public void loadBusEStopFromNet(Context context, long lineID) {
        if (System.currentTimeMillis() - lastLoadTime > 3000) {
            lastLoadTime = System.currentTimeMillis();
            loadBusEStop(context, lineID, true);
        }
    }

    public void loadBusEStopWithStation(long busLineId, long stationID) {
        if (stationSubscription != null) {
            stationSubscription.unsubscribe();
        }
        stationSubscription = model.getBusEstop(busLineId, stationID)
            .subscribe(new StationSubscriber(this));
    }

    public void getIsCollect(Context context, BusEStop mBusEStop) {
        if (isCollectSubscription != null && !isCollectSubscription.isUnsubscribed())
            isCollectSubscription.unsubscribe();
        isCollectSubscription = model.isCollect(context, mBusEStop)
            .subscribe(new CollectSubscriber(this));
    }

    public void setCollect(Context context, BusEStop mBusEStop, boolean b) {
        if (setCollectSubscription != null && !setCollectSubscription.isUnsubscribed())
            setCollectSubscription.unsubscribe();
        setCollectSubscription = model.getCollectStr(context, mBusEStop, b)
            .subscribe(new ToastSubscriber(this, context));
    }

    /**
     * Local and net loads share busEStopSubscription, so either one cancels an unfinished load of
     * the other. autoLoad goes both to the model and to the subscriber.
     */
    private void loadBusEStop(Context context, long lineId, boolean autoLoad) {
        if (busEStopSubscription != null && !busEStopSubscription.isUnsubscribed()) {
            busEStopSubscription.unsubscribe();
        }
        busEStopSubscription = model.getBusEStop(context, lineId, autoLoad).subscribe(new BusEStopLoadSubscriber(this, autoLoad));
    }

    public void onDestory() {
        if (isCollectSubscription != null && !isCollectSubscription.isUnsubscribed()) {
            isCollectSubscription.unsubscribe();
        }
        if (setCollectSubscription != null && !setCollectSubscription.isUnsubscribed()) {
            setCollectSubscription.unsubscribe();
        }
        if (busEStopSubscription != null && !busEStopSubscription.isUnsubscribed()) {
            busEStopSubscription.unsubscribe();
        }
        if (stationSubscription != null) {
            stationSubscription.unsubscribe();
        }
        if (extraSubscription != null) {
            extraSubscription.unsubscribe();
        }

    }
}
