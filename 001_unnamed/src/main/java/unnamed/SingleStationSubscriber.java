/*
 * Forwards a station stream to the model's station listener. Each station arrives as a one-element
 * list through onSuccess, and completion and errors map to onComplete and onFailure. When no
 * listener is set, every event is dropped.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SingleStationSubscriber extends Subscriber {
    final NewNearByModelImp model;

    public SingleStationSubscriber(NewNearByModelImp model) {
        this.model = model;
    }

    @Override
    public void onNext(Object station) {
        deliverStation((Station) station);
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

    public void deliverStation(Station station) {
        if (model.stationListener != null) {
            // A new list is built for each station, so the listener gets one call per emitted item
            // rather than a single batch.
            List<Station> stations = new ArrayList<>();
            stations.add(station);
            model.stationListener.onSuccess(stations);
        }
    }
}
