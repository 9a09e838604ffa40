/*
 * StaticDBCallback that reloads the stop screen once a line direction is loaded: onStart asks the
 * activity to reload the opposite direction, onComplete applies the station cached under
 * key_static_station with the completion value through setStaticBusEstop and passes its result to
 * reloadData, and errors are ignored.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;

public class DirectionLineCallback implements StaticDBCallback {
    final BusEstopActivity busEstopActivity;
    final int id;

    public DirectionLineCallback(BusEstopActivity busEstopActivity, int id) {
        this.busEstopActivity = busEstopActivity;
        this.id = id;
    }

    public void onStart() {
        BusEstopActivity.reloadOpposite(this.busEstopActivity);
    }

    public void onError() {
    }

    public void onComplete(int o) {
        BusEstopActivity.reloadData(this.busEstopActivity, this.busEstopActivity.setStaticBusEstop((BusEStop) MyApplication.instance.getData("key_static_station"), o));
        // Only for callbacks built with id 1: when the activity's opposite line id is still 0, a
        // DialogBusLineOpp dialog shows the opp_dir message.
        if (BusEstopActivity.getOppositeLineId(this.busEstopActivity) == 0 && this.id == 1) {
            DialogComm dialogComm = new DialogComm(BusEstopActivity.getActivityContext(this.busEstopActivity), this.busEstopActivity, DialogTypeEnum.DialogBusLineOpp);
            dialogComm.show("", this.busEstopActivity.getString(R.string.opp_dir));
        }
    }
}
