/*
 * Keeps a line's saved state in step with a toggle on the stop screen. Checking saves the line and
 * unchecking removes it, each only when the stored state differs, so repeated events add no
 * duplicates. Every change then sends a refresh broadcast.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class EstopCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final BusEstopActivity activity;


    public EstopCheckedChangeListener(BusEstopActivity busEstopActivity) {
        activity = busEstopActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!BusEstopActivity.checkLineCollected(activity)) {
                BusEstopActivity.saveCollection(activity);
            }
        } else {
            if (BusEstopActivity.checkLineCollected(activity)) {
                BusEstopActivity.removeCollection(activity);
            }
        }
        // The broadcast goes out on every toggle, even when nothing was saved or removed;
        // receivers must register this exact action text.
        activity.sendBroadcast(new Intent(" action_refresh_main_estop_coll"));
    }
}
