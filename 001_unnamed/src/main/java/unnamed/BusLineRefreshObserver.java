/*
 * RxJava observer that refreshes the bus stations on the line search screen for every emitted
 * item, while completion and errors are ignored.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusOverlay.BusLineSearchDemo;

import rx.Observer;

public class BusLineRefreshObserver implements Observer {
    final BusLineSearchDemo busLineSearchDemo;

    public BusLineRefreshObserver(BusLineSearchDemo busLineSearchDemo) {
        this.busLineSearchDemo = busLineSearchDemo;
    }

    /**
     * Each item is cast to Long, so a non-Long item throws ClassCastException here.
     */
    public void onNext(Object o) {
        onTick((Long) o);
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
    }

    public void onTick(Long aLong) {
        this.busLineSearchDemo.refreshBusStation();
    }
}
