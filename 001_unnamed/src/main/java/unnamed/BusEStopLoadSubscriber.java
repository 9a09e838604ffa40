/*
 * Forwards each emitted item to the presenter's view as a BusEStop, and, when logTiming is set,
 * logs the milliseconds between subscription start and completion.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopPresenterImp;
import com.galbetra.app.bus.model.bus.BusEStop;

public class BusEStopLoadSubscriber extends BaseSubscriber {
    final BusEStopPresenterImp presenter;
    final boolean logTiming;
    /**
     * Stays 0 when logTiming is false, so no timing is recorded.
     */
    private long startTime = 0;

    public BusEStopLoadSubscriber(BusEStopPresenterImp presenter, boolean logTiming) {
        this.presenter = presenter;
        this.logTiming = logTiming;
    }

    @Override
    public void onNext(Object stop) {
        // A non-null item of another type throws ClassCastException here.
        loadBusEstop((BusEStop) stop);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (logTiming)
            startTime = System.currentTimeMillis();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (logTiming) {
            long endTime = System.currentTimeMillis();
            Log.i("loadBusEstop.formnet", "onCompleted: " + (endTime - startTime));
            // Moving the start to this end time means a later completion would measure from here.
            startTime = endTime;
        }
    }

    public void loadBusEstop(BusEStop stop) {
        presenter.view.loadBusEstop(stop);
    }

}
