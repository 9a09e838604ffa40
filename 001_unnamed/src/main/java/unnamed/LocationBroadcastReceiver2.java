/*
 * Listens for the doudou_action_location broadcast and recenters the fragment's map on the
 * coordinates stored in shared preferences, keeping the map's current zoom.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.fragment.BaseMapFragment;
import com.galbetra.androidapi.util.SharedPreUtil;

/**
 * @Description: 监听 小豆豆修改位置
 */
public class LocationBroadcastReceiver2 extends BroadcastReceiver {
	final BaseMapFragment fragment;
	public LocationBroadcastReceiver2(BaseMapFragment map){
		this.fragment = map;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("doudou_action_location".equals(intent.getAction())) {

			BDLocation location = new BDLocation();
			// Coordinates are stored as strings and parsed here; the defaults apply when a key is
			// missing, and a non-numeric stored value throws NumberFormatException.
			location.setLatitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")));
			location.setLongitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
			fragment.refreshLocation(location, true, fragment.mBaiduMap.getMapStatus().zoom);
		}
	}
}
