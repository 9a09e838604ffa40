/*
 * Connects a NewNearByFgMvp view to a NewNearByModelImp model. The constructor creates the model
 * and registers itself for both station and station-list callbacks. The load and get methods
 * forward requests to the model unchanged, and the callbacks pass results back to the view. A list
 * of stations goes to loadStations, a single StationList goes to loadLines, and onComplete hides
 * the loading dialog. onFailure only prints the stack trace and does not touch the dialog.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Listenner.StationListListenner;
import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Listenner.StationListenner;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

public class NewNearByPresenterImp implements StationListListenner, StationListenner, IValueNames {

    NewNearByFgMvp view;
    NewNearByModelImp model;

    public NewNearByPresenterImp(NewNearByFgMvp view) {
        this.view = view;
        model = new NewNearByModelImp();
        // Both listeners are registered in the constructor, before any load method can be called,
        // so results from those calls reach this presenter.
        model.setStationListenner(this);
        model.setStationListListenner(this);
    }

    public void loadStations(Context mVContext, double lat, double lon) {
        model.getStation(mVContext, lat, lon);
    }

    public void loadStationList(Context context, Station station) {
        model.getStationList(context,station);
    }

    public void loadStationListFromNet(Context context, Station station) {
        // Differs from loadStationList only by passing true as a third argument to the model.
        model.getStationList(context, station, true);
    }

    public void getStation(Context mVContext, AutoItem station, double lat, double lon) {
        model.getStation(mVContext,station, lat,lon);
    }

    public void getStation(Station station) {
        model.getStation(station);
    }

    @Override
    public void onSuccess(List<Station> stations) {
        view.loadStations(stations);
    }

    @Override
    public void onSuccess(StationList stationList) {
        view.loadLines(stationList);
    }

    @Override
    public void onComplete() {
        view.hideLoadingDialog();
    }

    @Override
    public void onFailure(Throwable e) {
        e.printStackTrace();
    }
}
