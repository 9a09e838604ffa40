/*
 * Hands each StationList of a nearby-stations query, its completion and its error to the model's
 * stationListListener. The listener field is read at each event, so one that is set or cleared
 * later takes effect, and events while it is null are dropped.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Subscriber;

public class StationListSubscriber4 extends Subscriber {
    final NewNearByModelImp model;

    public StationListSubscriber4(NewNearByModelImp model) {
        this.model = model;
    }

    @Override
    public void onNext(Object o) {
        // The subscriber is raw, so any item that is not a StationList throws ClassCastException
        // here.
        handleStationList((StationList) o);
    }

    @Override
    public void onCompleted() {
        if (model.stationListListener != null) {
            model.stationListListener.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (model.stationListListener != null) {
            model.stationListListener.onFailure(e);
        }
    }

    public void handleStationList(StationList stationList) {
        if (model.stationListListener != null) {
            model.stationListListener.onSuccess(stationList);
        }
    }
}
