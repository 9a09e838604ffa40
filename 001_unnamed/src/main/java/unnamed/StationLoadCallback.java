/*
 * Static-database callback built by the stop screen's line choice listener for one chosen line.
 * onStart creates a LoadBusEstopTask for the line's id and name with 0 and true, stores it on the
 * activity and executes it. onComplete applies the station cached under key_static_station with
 * the completion value and reloads the screen.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;

public class StationLoadCallback implements StaticDBCallback {
    final Line line;
    final BusEstopActivity.LineChoiceClickListener lineChoiceClickListener;

    public StationLoadCallback(BusEstopActivity.LineChoiceClickListener lineChoiceClickListener, Line line) {
        this.lineChoiceClickListener = lineChoiceClickListener;
        this.line = line;
    }

    public void onStart() {
        // The next line reads the task back from the activity to execute it, so setLoadTask must
        // come first.
        BusEstopActivity.setLoadTask(this.lineChoiceClickListener.activity, this.lineChoiceClickListener.activity.new LoadBusEstopTask(BusEstopActivity.getContextOfActivity(this.lineChoiceClickListener.activity), this.line.id, this.line.name, 0, true));
        BusEstopActivity.getLoadTask(this.lineChoiceClickListener.activity).execute();
    }

    public void onError() {
    }

    public void onComplete(int o) {
        BusEstopActivity.reloadData(this.lineChoiceClickListener.activity, this.lineChoiceClickListener.activity.setStaticBusEstop((BusEStop) MyApplication.instance.getData("key_static_station"), o));
    }
}
