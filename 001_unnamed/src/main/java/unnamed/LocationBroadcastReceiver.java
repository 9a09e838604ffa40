/*
 * Handles the location-update broadcast for the nearby-map fragment. It rebuilds a BDLocation from
 * coordinates saved in shared preferences and removes the previous location circle and centre
 * marker. It then clears the selected station and either picks a city from the location or
 * re-centres the map and requests nearby stations.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.androidapi.util.SharedPreUtil;

/**
 * 接收百度地图location变化广播
 */
public class LocationBroadcastReceiver extends BroadcastReceiver {
    private final NewNearByJjFragment fragment;

    public LocationBroadcastReceiver(NewNearByJjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Log.e("广播接收者", action);
        // Other broadcast actions are ignored.
        if ("doudou_action_location".equals(action)) {
            final BDLocation location = new BDLocation();
            // Coordinates are kept as strings and parsed here; an absent key gives the default
            // shown, and a non-numeric value makes parseDouble throw NumberFormatException.
            location.setLatitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")));
            location.setLongitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
            // Removal happens only when both overlays exist; if just one is set, neither is
            // removed.
            if (NewNearByJjFragment.getLocationCircle(fragment) != null && NewNearByJjFragment.getCenterMarkerOverlay(fragment) != null) {
                NewNearByJjFragment.getLocationCircle(fragment).remove();
                NewNearByJjFragment.getCenterMarkerOverlay(fragment).remove();
            }
            // Clearing the selection and setting the station id to 0 means the new location starts
            // with no station chosen.
            NewNearByJjFragment.setSelectedStation(fragment, null);
            NewNearByJjFragment.setStationId(fragment, 0);
            // When not in the same city, the fragment chooses a city instead and the map is not
            // re-centred in this branch.
            if (!MyApplication.instance.isSameCity()) {//不在定位城市包含范围内
                NewNearByJjFragment.selectCityFromLocation(fragment);
            } else {
                Log.e("onReceive: ", "项目");
                fragment.refreshLocation(location, true, fragment.mBaiduMap.getMapStatus().zoom);
                // The nearby query uses LatLngUtil's point for the context, not the BDLocation
                // built above.
                fragment.getNearbyAsynTask(context, LatLngUtil.getLatLng(context));
            }
        }
    }
}
