/*
 * Relays a stream of StationList results to the stationListListener of NewNearByModelImp, turning
 * onNext, onCompleted and onError into onSuccess, onComplete and onFailure. The listener is read
 * from the presenter at each event rather than captured at construction, so setting or clearing it
 * later affects the next event.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Subscriber;

/**
 * Forwards the station-list stream to the presenter's stationListListener, and does nothing at any
 * step while that callback is null.
 */
public class NearStationListSubscriber extends Subscriber {
    final NewNearByModelImp presenter;

    public NearStationListSubscriber(NewNearByModelImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        if (presenter.stationListListener != null)
            presenter.stationListListener.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.stationListListener != null)
            presenter.stationListListener.onFailure(e);
    }

    @Override
    public void onNext(Object o) {
        // Each item must be a StationList, and it is passed on whole, not split into stations.
        handleStations((StationList) o);
    }

    //Logic
    public void handleStations(StationList stationList) {
        if (presenter.stationListListener != null)
            presenter.stationListListener.onSuccess(stationList);
    }
}
