package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchPresentImp;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

import rx.Subscriber;

/**
 * Subscriber that receives the list of AutoItem station results.
 * Stores the results in the presenter, logs them,
 * and forwards to the view's loadStation() if not empty.
 */
public class StationListSubscriber5 extends Subscriber {

    final SearchPresentImp presenter;

    public StationListSubscriber5(SearchPresentImp presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleStations((List<AutoItem>) o);
    }

    @Override
    public void onCompleted() {
        // nothing to do
    }

    @Override
    public void onError(Throwable throwable) {
        SearchPresentImp.getView(presenter).setStationVisiable(false);
        throwable.printStackTrace();
    }

    /**
     * Stores the AutoItem list, logs it, and either loads stations
     * into the view or hides the station section if empty.
     * When not empty, also makes the POI section visible.
     *
     * @param autoItems the list of matching stations
     */
    public void handleStations(List<AutoItem> autoItems) {

        // The list is stored before the empty check, so an empty result also replaces earlier
        // items; PoiSubscriber reads this field.
        SearchPresentImp.setAutoItems(presenter, autoItems);

        // Serializes the whole list on every emission just for the log line.
        Log.i(SearchPresentImp.getTag(presenter), "onNext: " + new Gson().toJson(autoItems));

        // A null list throws here and does not reach onError of this call path.
        if (!autoItems.isEmpty()) {
            SearchPresentImp.getView(presenter).setStationVisiable(true);
            // The POI section is shown alongside stations even before any POI result arrives.
            SearchPresentImp.getView(presenter).setPoiVisiable(true);
            SearchPresentImp.getView(presenter).loadStation(autoItems);
        } else {
            SearchPresentImp.getView(presenter).setStationVisiable(false);
        }

    }

}
