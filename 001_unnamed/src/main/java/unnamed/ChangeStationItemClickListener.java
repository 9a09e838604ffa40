/*
 * Handles a tap on an AutoItem row of the change-input activity. It hides the keyboard and builds
 * a ChangeStation from the item, then reports it through finishWithStation and finishes the
 * activity. Last, it asks StartChangeUntil to match the new station against the activity's stored
 * from and to stations.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;

public class ChangeStationItemClickListener implements AdapterView.OnItemClickListener {
    final BusChangInputActivity activity;

    public ChangeStationItemClickListener(BusChangInputActivity busChangInputActivity) {
        activity = busChangInputActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The keyboard is hidden before the row is read, so it closes even when the item turns out
        // to be null.
        SystemUtils.hideKeyboard(BusChangInputActivity.getOwnerContext(activity), view);
        AutoItem item = (AutoItem) parent.getAdapter().getItem(position);
        if (item != null) {
            ChangeStation station = new ChangeStation();
            // This compares the text of the type, so it matches any string with the same
            // characters.
            if ("type_station".equals(item.type)) {
                station.type = Change.ChangeType.STATION;
            } else {
                // Every type other than "type_station", including null, falls back to MAP.
                station.type = Change.ChangeType.MAP;
            }
            station.name = item.name;
            // item.pos must hold at least two entries; a shorter array throws here, before the
            // station is reported.
            Log.e(activity.TAG, "HISonItemClick: " + item.name + "changeType" + BusChangInputActivity.getChangeType(activity) + "定位" + item.pos[0] + "==" + item.pos[1]);
            station.pos = item.pos;
            BusChangInputActivity.finishWithStation(activity, BusChangInputActivity.getChangeType(activity), station);
            // finish only schedules the activity to close, so the getters on the next line still
            // read its fields.
            activity.finish();
            StartChangeUntil.matchStartChange(BusChangInputActivity.getHostContext(activity), BusChangInputActivity.getChangeType(activity), station, BusChangInputActivity.getFromStation(activity), BusChangInputActivity.getToStation(activity), BusChangInputActivity.isForFlag(activity));
        }
    }

}
