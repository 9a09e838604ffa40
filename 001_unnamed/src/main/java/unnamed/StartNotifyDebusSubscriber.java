/*
 * For each BusEStop received, opens NotifyDebusAty through startAty, passing the application
 * context, the stop and the activity's current station id.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus.NotifyDebusAty;
import com.galbetra.app.bus.model.bus.BusEStop;

public class StartNotifyDebusSubscriber extends BaseSubscriber<BusEStop> {
    final  BusEStopAty activity;

    public StartNotifyDebusSubscriber(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public void onNext(BusEStop busEStop) {
        startNotifyDebus(busEStop);
    }

    
    public void startNotifyDebus( BusEStop busEStop) {
        NotifyDebusAty.startAty(activity.getAppContext(), busEStop, activity.getStationId());
    }
}
