/*
 * Responds to the location broadcast by rebuilding a BDLocation from the latitude and longitude
 * kept in shared preferences. It moves the fragment's map there at the current zoom and clears the
 * selected station. It then compares cities. If the application reports that the located city and
 * the map city differ, it runs the fragment's static locate-and-match step. Otherwise it checks
 * the stored city name against the selected City and runs the cancelled-change handling on a
 * mismatch. Other actions are only logged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

/**
 * 广播接收器
 */
public class LocationReceiver2 extends BroadcastReceiver {
    final NearByFragment fragment;

    public LocationReceiver2(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DebugUtils.printDebugInfo("定位广播", "定位广播" + action);
        if ("doudou_action_location".equals(action)) {
            BDLocation location = new BDLocation();
            // Preferences hold the coordinates as strings; a missing key falls back to the fixed
            // default, and a stored value that is not a number makes parseDouble throw
            // NumberFormatException.
            location.setLatitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")));
            location.setLongitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
            // Passing the map's current zoom keeps the scale unchanged while the centre moves.
            fragment.refreshLocation(location, true, fragment.mBaiduMap.getMapStatus().zoom);
            NearByFragment.setCurrentStation(fragment, null);
            NearByFragment.setStationId(fragment, 0);
            DebugUtils.printDebugInfo("附近初次定位", "Lat:" + Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")) +
                    " Lon:" + Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));

            /* 判断定位的城市和地图所在的城市是否一致 */
            if (!MyApplication.instance.isSameCity()) {
                // Cities differ, so matching is handed to the fragment instead of comparing names
                // here.
                DebugUtils.printDebugInfo("receiver+two", "");
                NearByFragment.locateCityAndMatchStatic(fragment);
            } else {
                String cityName = (String) MyApplication.instance.getData("cur_city_name");
                City city = (City) MyApplication.instance.getData("cur_city");
                if (cityName != null && city != null) {
                    // The 市 suffix is dropped and the test is contains, not equals, so a located
                    // name ending in 市 still matches a City name stored without it; if either
                    // value is missing, no check is made.
                    cityName = cityName.replace("市", "");
                    if (!city.name.contains(cityName)) {
                        /* 当前选定的城市和定位的城市不一致时响应事件 */
                        NearByFragment.onCityChangeCancelledFor(fragment);
                    }
                }
            }
        }
    }
}
