/*
 * Broadcast receiver that refreshes MapOfflineActivity's downloaded-city manager view whenever it
 * receives the "update_offline_manager" action; any other action delivered to it is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;

public class OfflineUpdateReceiver extends BroadcastReceiver {

    final MapOfflineActivity activity;

    public OfflineUpdateReceiver(MapOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("update_offline_manager".equals(intent.getAction())) {
            MapOfflineActivity.refreshManagerDown(activity);
        }
    }
}
