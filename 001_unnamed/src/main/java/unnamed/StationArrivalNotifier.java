/*
 * Subscriber that alerts the user about the next stop once the current Activity has been resolved.
 * If the bus-stop screen is in front, it shows that screen's in-app alert. If no activity is
 * given, it posts a system notification that reopens that screen for this line and station.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.untils.NotifyUtils;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.Station;

public final class StationArrivalNotifier extends MySubscriber<Activity> {
    final Station station;
    final Context context;
    final long lineId;


    public StationArrivalNotifier(Station station, Context context, long lineId) {
        this.station = station;
        this.context = context;
        this.lineId = lineId;
    }

    @Override
    public void onNext(Activity activity) {
        notifyArrival(activity);
    }

    public void notifyArrival(Activity activity) {
        if (activity != null) {
            // A non-null activity of any other type gets no alert and reaches only the trailing
            // log line.
            if (activity instanceof BusEStopAty) {
                ((BusEStopAty) activity).debusNotify(station.name);
                Log.e(ObsUtils.getTag(), "onReceiveLocation: 提醒了");
                return;
            }
        } else {
            Intent intent1 = new Intent(context, BusEStopAty.class);
            intent1.putExtra("LineAty_LID", lineId);//线路id
            intent1.putExtra("LineAty_SID", station.id);
            // Sets the shared ObsUtils.isNotify flag before posting. The notification id is the
            // line id narrowed to int.
            ObsUtils.isNotify = true;
            NotifyUtils.Notify(context, "", "下一站" + station.name + "，请下车", (int) lineId, intent1, false);
        }
        Log.e(ObsUtils.getTag(), "onReceiveLocation: 其他的");
    }
}
