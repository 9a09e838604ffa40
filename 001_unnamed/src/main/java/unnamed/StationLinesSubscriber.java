package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationPresenterImp;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Subscriber;

/**
 * Subscriber that receives a StationList.
 * On success with a non-empty line list: loads lines into the view.
 * On onError: prints the stack trace and shows the net error.
 */
public class StationLinesSubscriber extends Subscriber {

    final StationPresenterImp presenter;

    public StationLinesSubscriber(StationPresenterImp presenter) {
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

    /**
     * Loads the StationList's lines into the view
     * if lines are present.
     *
     * @param stationList the response with station lines
     */
    public void handleLines(StationList stationList) {

        // A null list or null lines are ignored silently, and an empty list returns early, so the
        // view keeps its old lines.
        if (null != stationList && null != stationList.line) {
            if (stationList.line.isEmpty()) {
                return;
            }

            presenter.view.loadLines(stationList.line);
        }
    }

}
