/*
 * Reacts to each emitted station id by playing a notification sound and then opening the stop
 * screen for that station.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.service.NotifyService;
import com.galbetra.ZhangChengTongBus.untils.SoundUtils;

/**
 * 车到站通知Subscriber
 */
public class BusEstopArrivalSubscriber extends BaseSubscriber {
    final NotifyService notifyService;
    final Context context;

    public BusEstopArrivalSubscriber(NotifyService notifyService, Context context) {
        this.notifyService = notifyService;
        this.context = context;
    }

    @Override
    public void onNext(Object stationIdObj) {
        // The emitted value must be a Long: another type throws ClassCastException, and null
        // throws NullPointerException at longValue() in notifyAndStartBusEstop.
        notifyAndStartBusEstop((Long) stationIdObj);
    }

    public void notifyAndStartBusEstop(Long stationId) {
        SoundUtils.notify(context);
        BusEStopAty.startAty(context, stationId.longValue());
    }
}
