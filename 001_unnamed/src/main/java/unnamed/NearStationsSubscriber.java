/*
 * Relays ready-made station lists to the stationListener of NewNearByModelImp, mapping onNext,
 * onCompleted and onError onto onSuccess, onComplete and onFailure. Unlike the single-station
 * relays, the whole list arrives as one item and is handed over as it is.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Subscriber;

/**
 * Passes whole station lists to stationListener, and every step is skipped while that callback is
 * null.
 */
public class NearStationsSubscriber extends Subscriber {
    final NewNearByModelImp presenter;

    public NearStationsSubscriber(NewNearByModelImp presenter) {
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
    public void onNext(Object list) {
        // The item must be a List, and the element type is not checked here.
        emitStations((List<Station>) list);
    }

    //Logic

    public void emitStations(List<Station> list) {
        if (presenter.stationListener != null)
            presenter.stationListener.onSuccess(list);
    }
}
