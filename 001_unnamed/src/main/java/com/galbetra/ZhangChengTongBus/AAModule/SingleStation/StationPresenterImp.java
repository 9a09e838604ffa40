/*
 * Connects the station screen to the model. The constructor creates the model, and each load
 * method subscribes to the matching model stream with a subscriber that receives this presenter,
 * whose public view field gives it the screen.
 */
package com.galbetra.ZhangChengTongBus.AAModule.SingleStation;

import android.content.Context;

import com.galbetra.app.bus.model.bus.Station;

import unnamed.StationDistanceSubscriber;
import unnamed.StationLinesRefreshSubscriber;
import unnamed.StationLinesSubscriber;

public class StationPresenterImp {

    StationModelImp model;
    public StationViewI view;

    public StationPresenterImp(StationViewI view) {

        this.view = view;
        model = new StationModelImp();
    }


    public void loadDistanceStation(Context mContext, Station station) {
        model.getDistance(mContext, station).subscribe(new StationDistanceSubscriber(this));
    }


    public void loadLines(Context mContext, Station query) {
        model.getLines(mContext, query).subscribe(new StationLinesSubscriber(this));
    }

    /**
     * Works like loadLines but uses the model's network variant and its own subscriber.
     */
    public void loadLinesFromNet(Context mContext, Station query){
        model.getLinesFromNet(mContext, query).subscribe(new StationLinesRefreshSubscriber(this));
    }
}
