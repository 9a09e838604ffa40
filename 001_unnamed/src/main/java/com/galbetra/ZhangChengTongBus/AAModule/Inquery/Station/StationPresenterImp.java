/*
 * Presenter between StationFg and StationModelImp: it asks the model for a pipeline and subscribes
 * a subscriber built with this presenter. Load and update requests have separate subscriptions. A
 * new request cancels only the pending one of its own kind, so a stale result of that kind is not
 * delivered, while a load and an update can still run at once. destory cancels both and should be
 * called when the view goes away.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station;

import android.content.Context;

import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.Subscription;

import unnamed.StationListSubscriber;
import unnamed.StationListSubscriber2;

public class StationPresenterImp {
    StationModelImp model;
    public StationViewI view;
    private Subscription loadSubscription;
    private Subscription updateSubscription;

    public StationPresenterImp(StationViewI view) {
        this.view = view;
        model = new StationModelImp();
    }

    /**
     * A local load passes a null stored list, which makes the model take its location-based path.
     */
    public void loadStationListsFromLocal(Context context) {
        loadStationLists(context, false, null);
    }

    /**
     * A net load with a non-empty list reloads lines for up to three of those stations; with a
     * null or empty list it runs the full load.
     */
    public void loadStationListsFromNet(Context context, List<StationList> stationList) {
        loadStationLists(context, true, stationList);
    }

    private void loadStationLists(Context context, boolean fromNet, List<StationList> stationList) {
        if (loadSubscription != null)
            loadSubscription.unsubscribe();

        loadSubscription = model.getStationListList(context, fromNet, stationList)
                .subscribe(new StationListSubscriber(this));
    }

    /**
     * The list must not be null, because the model iterates it directly.
     */
    public void updateStationList(List<StationList> stationList) {
        if (updateSubscription != null)
            updateSubscription.unsubscribe();

        updateSubscription = model.getStationListList(stationList)
                .subscribe(new StationListSubscriber2(this));
    }

    public void destory(){
        if(loadSubscription != null)
            loadSubscription.unsubscribe();
        if(updateSubscription != null)
            updateSubscription.unsubscribe();
    }
}
