package unnamed;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galbetra.app.bus.MyApplication;

/**
 * The older MyApplication's location listener: keeps the fix (prefs location_lat/location_lon, the located city
 * and district) and tells the screens with "doudou_action_location".
 */
public class BaiduLocationListener implements BDLocationListener {
	private final MyApplication app;

	public BaiduLocationListener(MyApplication app) {
		this.app = app;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is ignored, so the previous location stays in place.
		if (location == null) {
			return;
		}
		// Coordinates are stored as strings; readers must parse them back to doubles.
		PrefUtils.putString(app, "location_lat", String.valueOf(location.getLatitude()));
		PrefUtils.putString(app, "location_lon", String.valueOf(location.getLongitude()));
		app.locationCity = location.getCity();
		app.locationDistrict = location.getDistrict();
		app.putCache("cur_city_name", location.getCity());
		app.putCache("cur_district_name", location.getDistrict());
		// The broadcast goes last, so receivers read values that are already updated.
		app.sendBroadcast(new Intent("doudou_action_location"));
	}
}
