/*
 * Connects the nearby fragment to its model. The constructor creates the model and registers this
 * presenter as both its station listener and its station-list listener, so the model's results
 * come back here and go on to the view. Only the list load keeps its subscription, which is
 * cancelled before each new load.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Listenner.StationListListenner;
import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Listenner.StationListenner;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.Subscription;

import unnamed.StationListPresenterSubscriber;

public class NewNearByPresenterImp implements StationListListenner, StationListenner, IValueNames {

    /**
     * Created in the constructor, one per presenter.
     */
    NewNearByModelImp model;
    public NewNearByFgMvp view;

    /**
     * Only loadStationLists sets this, and it is cancelled before each new load, so overlapping
     * calls from polling and onResume leave just the latest one delivering.
     */
    private Subscription subscription;

    public NewNearByPresenterImp(NewNearByFgMvp view) {
        this.view = view;
        model = new NewNearByModelImp();
        model.setStationListenner(this);
        model.setStationListListenner(this);
    }

    public void loadStationLists(Context context) {
        if (subscription != null)
            subscription.unsubscribe();

        subscription = model.getStationList(context)
                .subscribe(new StationListPresenterSubscriber(this));
    }

    public void loadStations(Context context, double latitude, double longitude) {
    }


    /**
     * Same model call as loadStationListFromNet, but with isNet set to false.
     */
    public void loadStationListFromLocal(Context context, Station sta) {
        model.getStationList(context, sta, false);
    }

    public void getStation(Context context, AutoItem item, double pendingLatitude, double pendingLongitude) {
        model.getStation(context, item, pendingLatitude, pendingLongitude);
    }

    public void getStation(Station s) {
        model.getStation(s);
    }

    public void loadStationListFromNet(Context context, Station sta) {
        model.getStationList(context, sta, true);
    }

    @Override
    public void onComplete() {
        // Closes the loading dialog through the view's package-private hideLoading.
        view.hideLoading();
    }

    @Override
    public void onFailure(Throwable e) {
        // A failure is only printed; the view is not told.
        e.printStackTrace();
    }


    @Override
    public void onSuccess(List<Station> s) {
        view.loadStations(s);
    }


    @Override
    public void onSuccess(StationList list) {
        view.loadLines(list);
    }


}
