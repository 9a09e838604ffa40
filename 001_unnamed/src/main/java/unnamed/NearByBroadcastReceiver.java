/*
 * Receives broadcasts for the nearby-stations fragment and acts on two actions. A city change
 * reloads stations for the new city, or restarts location when it is the current city. A station
 * picked from the map is handed to the presenter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

public class NearByBroadcastReceiver extends BroadcastReceiver {
    final NewNearByFg fragment;

    public NearByBroadcastReceiver(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(NewNearByFg.getLogTag(), "onReceive: " + action);
        if ("action_change_city".equals(action)) {
            // The new city is read from application-wide data under "cur_city"; if none is stored,
            // the broadcast has no effect.
            City city = (City) MyApplication.instance.getData("cur_city");
            if (city != null) {
                fragment.selectCityName = city.name;
                // City positions keep longitude at index 0 and latitude at index 1, as these
                // assignments read them.
                fragment.cityLat = city.pos[1];
                fragment.cityLon = city.pos[0];
                if (!NewNearByFg.isCurCityFor(fragment)) {
                    fragment.presenter.loadStations(NewNearByFg.getLocationContext(fragment), fragment.cityLat, fragment.cityLon);
                } else {
                    fragment.startLocation();
                }
            }
        } else if (!action.equals("NearByFg_ACTION_REFRESH")) {
            // This point is reached for every action except the refresh one, which therefore does
            // nothing in this receiver; Wi-Fi changes land in the last branch, which is empty.
            if (intent.getAction().equals("KEY_ACTION_GET_STATION_FROM_MAP")) {
                Object stationData = MyApplication.instance.getData("NearByFg_STATION");
                // The instanceof check also rejects a missing value, since null is never an
                // instance of Station.
                if (stationData instanceof Station) {
                    fragment.presenter.getStation((Station) stationData);
                }
            } else if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {
                // Wi-Fi state changes are ignored
            }
        }
    }
}
