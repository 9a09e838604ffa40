/*
 * Broadcast receiver that reloads MoreCollectionActivity's collection by starting a new
 * CollectionLoadTask whenever the matching refresh action arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.MoreCollectionActivity;

public class CollectionRefreshReceiver extends BroadcastReceiver {
    final MoreCollectionActivity activity;

    public CollectionRefreshReceiver(MoreCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is exact, so the sender must use this action string including its leading space.
        if (" action_refresh_main_estop_coll".equals(intent.getAction())) {
            activity.new CollectionLoadTask().execute();
        }
    }
}
