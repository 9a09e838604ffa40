/*
 * Relays single Station results to the stationListener of NewNearByModelImp, wrapping each one in
 * a one-element list for onSuccess after logging it as JSON. Completion and failure are forwarded
 * as onComplete and onFailure. Every event is dropped while stationListener is null, and the
 * listener is re-read from the presenter each time.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class NearStationLogSubscriber extends Subscriber {

    final NewNearByModelImp presenter;

    public NearStationLogSubscriber(NewNearByModelImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        if (presenter.stationListener != null)
            presenter.stationListener.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.stationListener != null)
            presenter.stationListener.onFailure(e);
    }

    @Override
    public void onNext(Object o) {
        emitStation((Station) o);
    }

    //Logic

    public void emitStation(Station station) {
        if (presenter.stationListener != null) {
            Log.i(NewNearByModelImp.TAG, "onNext: " + new Gson().toJson(station));
            // A fresh list for each station means the listener gets one list per onNext, never an
            // accumulated one.
            List<Station> list = new ArrayList<>();
            list.add(station);
            presenter.stationListener.onSuccess(list);
        }
    }
}
