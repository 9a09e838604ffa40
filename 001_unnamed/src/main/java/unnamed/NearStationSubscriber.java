/*
 * Relays single Station results to the stationListener of NewNearByModelImp, wrapping each in a
 * new one-element list for onSuccess and forwarding completion and failure. While stationListener
 * is null, every event is dropped.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class NearStationSubscriber extends Subscriber {

    final NewNearByModelImp presenter;

    public NearStationSubscriber(NewNearByModelImp presenter) {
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
            // A new list is built for each station, so the listener sees one list per emitted
            // Station rather than a growing collection.
            List<Station> list = new ArrayList<>();
            list.add(station);
            presenter.stationListener.onSuccess(list);
        }
    }
}
