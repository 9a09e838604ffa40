/*
 * Broadcast receiver that refreshes the mine fragment's city name when a city-change action
 * arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.fragment.MineFragment;

public class CityChangeReceiver extends BroadcastReceiver {

	final MineFragment fragment;

	public CityChangeReceiver(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Putting the constant first keeps a null action from throwing.
		if ("action_change_city".equals(intent.getAction())) {
			MineFragment.refreshCityName(fragment);
		}
	}

}
