/*
 * Sends broadcasts to a BusFragment by their action string. Some actions reload its transfer or
 * line history or rebind its favourites. A city change reloads the histories, resets the start to
 * the current location, clears the destination and the inputs, and reloads the city name. A
 * transfer-data broadcast copies a solution's two ends into the fragment. All state this writes
 * lives on the fragment (fromStation, toStation) and its holder.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;

public class RefreshReceiver extends BroadcastReceiver{
	final BusFragment fragment;

	public RefreshReceiver(BusFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("action_refresh_change_history".equals(intent.getAction())) {

			BusFragment.invokeLoadChangeHistory(fragment);

		} else if ("action_refresh_line_history".equals(intent.getAction())) {

			BusFragment.invokeLoadLineHistory(fragment);

		} else if (" action_refresh_main_estop_coll".equals(intent.getAction())) {

			BusFragment.invokeBindFavourite(fragment);

		} else if ("action_change_city".equals(intent.getAction())) {

			// Stops early for a detached fragment, because getString and the holder need a
			// fragment that is attached to its activity.
			if (!fragment.isAdded())
				return;
			//啓動加載歷史
			BusFragment.invokeInitHistories(fragment);

			fragment.fromStation = new ChangeStation(fragment.getString(R.string.curr_location), PoiGeoPointUtil.getLocationGeoPoint(context));
			//init from
			BusFragment.getHolder(fragment).setChangeFrom(fragment.fromStation);

			//init to
			fragment.toStation = null;
			BusFragment.getHolder(fragment).setChangeTo(fragment.toStation);

			if (BusFragment.getHolder(fragment) != null) {
				BusFragment.getHolder(fragment).clearEdt();
			}
			BusFragment.invokeLoadCityName(fragment);

		} else if ("action_change_data".equals(intent.getAction())) {

			ChangeSolution solution = (ChangeSolution) intent.getSerializableExtra("intent_change_data");
			if (solution != null) {
				// defaultOrder false means the ends are shown swapped. A solution from A to B then
				// shows as from B to A.
				if (fragment.defaultOrder) {
					fragment.fromStation = solution.from;
					fragment.toStation = solution.to;
				} else {
					fragment.fromStation = solution.to;
					fragment.toStation = solution.from;
				}
				BusFragment.getHolder(fragment).setChangeFrom(fragment.fromStation);
				BusFragment.getHolder(fragment).setChangeTo(fragment.toStation);
			}
		}
	}
}
