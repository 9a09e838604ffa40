/*
 * Passes each BusEStop from a stream to the view of NotifyDebusPresenterImp through loadBusEStop.
 * Completion does nothing, and a failure is only printed, so the view gets no error notice.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus.NotifyDebusPresenterImp;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Subscriber;

public class NotifyDebusStopSubscriber extends Subscriber {

    final NotifyDebusPresenterImp presenter;

    public NotifyDebusStopSubscriber(NotifyDebusPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        showStop((BusEStop) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    //Logic
    public void showStop(BusEStop stop) {
        presenter.view.loadBusEStop(stop);
    }
}
