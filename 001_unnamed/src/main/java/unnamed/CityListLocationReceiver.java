/*
 * Broadcast receiver that refreshes the location display of CityListActivity when an intent with
 * the action doudou_action_location arrives. Intents with any other action are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.CityListActivity;

public class CityListLocationReceiver extends BroadcastReceiver {
    final CityListActivity activity;

    public CityListLocationReceiver(CityListActivity citylistactivity) {
        this.activity = citylistactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("doudou_action_location".equals(intent.getAction())) {
            CityListActivity.refreshLocationDisplay(this.activity);
        }
    }
}
