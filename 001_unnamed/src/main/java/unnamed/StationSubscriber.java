/*
 * Passes each loaded BusEStop to the presenter's view and logs how long the load took.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopPresenterImp;
import com.galbetra.app.bus.model.bus.BusEStop;

public class StationSubscriber extends MySubscriber<BusEStop> {
    final  BusEStopPresenterImp presenter;
    private long lastTimeMillis = 0;

    
    public StationSubscriber(BusEStopPresenterImp imp) {
        this.presenter = imp;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The start time is recorded here. onCompleted logs the elapsed milliseconds (a start at
        // 1000 and a completion at 1350 log 350) and then resets the mark to the completion time.
        lastTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        long current = System.currentTimeMillis();
        Log.i("loadBusEstop.station", "onCompleted: " + (current - lastTimeMillis));
        lastTimeMillis = current;
    }

    @Override
    public void onNext(BusEStop busEStop) {
        loadStop(busEStop);
    }

    
    public void loadStop( BusEStop busEStop) {
        presenter.view.loadBusEstop(busEStop);
    }
}
