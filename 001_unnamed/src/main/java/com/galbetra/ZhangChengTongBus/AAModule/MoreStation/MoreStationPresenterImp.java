/*
 * Connects the more-lines view to its model. The two public load methods differ only in the isNet
 * flag. Each call starts a new subscription handled by StationListSubscriber3, which receives this
 * presenter.
 */
package com.galbetra.ZhangChengTongBus.AAModule.MoreStation;

import android.content.Context;

import com.galbetra.app.bus.model.bus.Station;

import unnamed.StationListSubscriber3;

public class MoreStationPresenterImp {
    public MoreStationViewI view;
    MoreStationModelImp model;
    public MoreStationPresenterImp(MoreStationViewI view){
        this.view=view;
        model=new  MoreStationModelImp();
    }
    /**
     * Each call subscribes again and keeps no Subscription, so calls are not cancelled here.
     */
    private void fetchStationList(Context context, Station station, boolean isNet) {
        model
                .getStationList(context,station,isNet)
                .subscribe(new StationListSubscriber3(this));
    }
    public void  loadStationListFromLocal(Context context, Station station){
        fetchStationList(context,station,false);
    }
    public void  loadStationListFromNet(Context context, Station station){
        fetchStationList(context,station,true);
    }
}
