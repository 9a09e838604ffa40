/*
 * Receives BusEStop items from an RxJava stream and hands each one to the presenter's view. A
 * stream error is printed and shown through the view's network-error display, while completion
 * does nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.LineMap.LineMapPresenterImp;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Subscriber;

public class BusEStopSubscriber extends Subscriber<BusEStop> {

    final LineMapPresenterImp presenter;

    public BusEStopSubscriber(final LineMapPresenterImp p) {
        super();
        presenter = p;
    }

    @Override
    public void onNext(final BusEStop s) {
        showBusEStop(s);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        e.printStackTrace();
        presenter.view.showNetError();
    }

    public void showBusEStop(final BusEStop stop) {
        presenter.view.loadBusEstop(stop);
    }
}
