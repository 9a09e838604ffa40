/*
 * Sends each StationList from the more-stations request to the presenter's view for display. When
 * the stream fails it prints the stack trace and shows a network error. Completion does nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.MoreStation.MoreStationPresenterImp;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Subscriber;

// UI渲染类
public class StationListSubscriber3 extends Subscriber {
    final MoreStationPresenterImp presenter;

    public StationListSubscriber3(MoreStationPresenterImp moreStationPresenterImp) {
        this.presenter = moreStationPresenterImp;
    }

    @Override
    public void onNext(Object result) {
        StationList stationList = (StationList) result;
        handleStationList(stationList);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showNetError();
    }

    public void handleStationList(StationList stationList) {
        presenter.view.loadStationList(stationList);
    }
}
