/*
 * Same delivery as SingleStationSubscriber, with each station also logged as JSON. Every onNext
 * wraps the station in a one-element list for the listener's onSuccess, while completion and
 * errors go to onComplete and onFailure.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class StationLogSubscriber extends Subscriber {
    final NewNearByModelImp model;

    public StationLogSubscriber(NewNearByModelImp model) {
        this.model = model;
    }

    @Override
    public void onNext(Object station) {
        logAndDeliverStation((Station) station);
    }

    @Override
    public void onCompleted() {
        if (model.stationListener != null) {
            model.stationListener.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (model.stationListener != null) {
            model.stationListener.onFailure(e);
        }
    }

    public void logAndDeliverStation(Station station) {
        if (model.stationListener != null) {
            // The logging sits inside the null check, so nothing is logged when no listener is
            // set.
            Log.i(NewNearByModelImp.TAG, "onNext: " + new Gson().toJson(station));
            List<Station> stations = new ArrayList<>();
            stations.add(station);
            model.stationListener.onSuccess(stations);
        }
    }
}
