package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationPresenterImp;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Subscriber;

/**
 * Subscriber that receives a StationList.
 * On success: loads lines if non-empty.
 * On error: prints the stack trace and shows the net error.
 */
public class StationLinesRefreshSubscriber extends Subscriber {

    final StationPresenterImp presenter;

    public StationLinesRefreshSubscriber(StationPresenterImp presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleLines((StationList) o);
    }

    @Override
    public void onCompleted() {
        // nothing to do
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.showNetError();
    }

    public void handleLines(StationList stationList) {

        // Same checks as StationLinesSubscriber: nothing is loaded for null or empty lines.
        if (null != stationList && null != stationList.line) {
            if (stationList.line.isEmpty()) {
                return;
            }
            presenter.view.loadLines(stationList.line);
        }
    }

}
