/*
 * Broadcast receiver that updates the nearby fragment from app-wide actions. The two city-change
 * actions copy the current city stored on the application into the fragment's name and
 * coordinates. One then restarts location and the other runs the fragment's city locating. Other
 * actions raise a reload flag, reload the expanded group's stations, or fetch a station picked on
 * the map. The city and the map station come from MyApplication's data store by key, not from the
 * intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

public class NearCityChangeReceiver extends BroadcastReceiver {
    final NewNearByFg fragment;

    public NearCityChangeReceiver(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(NewNearByFg.getLogTag(), "onReceive: " + action);
        if ("action_change_city".equals(action)) {
            // When no current city is stored, the action is ignored.
            City city = (City) MyApplication.instance.getData("cur_city");
            if (city != null) {
                fragment.cityName = city.name;
                // pos holds longitude at index 0 and latitude at index 1.
                fragment.latitude = city.pos[1];
                fragment.longitude = city.pos[0];
                fragment.startLocation();
            }
        } else if ("action_change_city_dialog".equals(action)) {
            City city = (City) MyApplication.instance.getData("cur_city");
            if (city != null) {
                fragment.cityName = city.name;
                fragment.latitude = city.pos[1];
                fragment.longitude = city.pos[0];
                NewNearByFg.locateCityFor(fragment);
            }
        } else if (action.equals("NearByFg_ACTION_REFRESH")) {
            // Only raises the fragment's reload flag; nothing is loaded here.
            NewNearByFg.setNeedsReloadFor(fragment, true);
        } else if (action.equals("NearByFg_STATION_REFRESH")) {
            // Reloads the expanded group's station; nothing is reloaded while no group is expanded.
            if (fragment.mPelvBus.getExpandIndex() >= 0)
                fragment.presenter.loadStationListFromNet(NewNearByFg.activityContext(fragment), fragment.stationLists.get(fragment.mPelvBus.getExpandIndex()).sta);
        } else if (action.equals("KEY_ACTION_GET_STATION_FROM_MAP")) {
            Object obj = MyApplication.instance.getData("NearByFg_STATION");
            // The instanceof test skips both a missing entry and a value of another type.
            if (obj instanceof Station) {
                fragment.presenter.getStation((Station) obj);
            }
        } else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {

        }
    }
}
