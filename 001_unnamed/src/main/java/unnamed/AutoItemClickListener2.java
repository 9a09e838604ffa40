/*
 * Turns a tap on an auto-complete row into a station choice for the change-input activity. The
 * tapped AutoItem's name and position are copied into a ChangeStation typed as STATION. That
 * station goes to finishWithStation together with the activity's current change type.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;

public class AutoItemClickListener2 implements AdapterView.OnItemClickListener {
    final BusChangInputActivity activity;

    public AutoItemClickListener2(BusChangInputActivity busChangInputActivity) {
        activity = busChangInputActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row object comes straight from the adapter, so the adapter must hold an AutoItem at
        // every position.
        AutoItem item = (AutoItem) parent.getAdapter().getItem(position);
        // This log reads the item before the null check below, so a null item fails here.
        Log.e(activity.TAG, "HHHonItemClick: " + item.name + "changeType" + BusChangInputActivity.getChangeType(activity));
        if (item != null) {
            ChangeStation station = new ChangeStation();
            station.pos = item.pos;
            // The type is always STATION here, whatever the item's own type field holds;
            // ChangeStationItemClickListener instead chooses between STATION and MAP.
            station.type = Change.ChangeType.STATION;
            station.name = item.name;
            BusChangInputActivity.finishWithStation(activity, BusChangInputActivity.getChangeType(activity), station);
        }
    }
}
