package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationPresenterImp;
import com.galbetra.app.bus.model.bus.Station;

import rx.Subscriber;

/**
 * Subscriber that receives a station with its calculated distance
 * and passes it to presenter.view.loadDistanceStation(station).
 */
public class StationDistanceSubscriber extends Subscriber {

    final StationPresenterImp presenter;

    public StationDistanceSubscriber(StationPresenterImp presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleDistance((Station) o);
    }

    @Override
    public void onCompleted() {
        // nothing to do
    }

    @Override
    public void onError(Throwable throwable) {
        // The view is not told about the failure; the error is only printed.
        throwable.printStackTrace();
    }

    public void handleDistance(Station station) {
        // Each emitted station is forwarded as it arrives; nothing is collected here.
        presenter.view.loadDistanceStation(station);
    }

}
