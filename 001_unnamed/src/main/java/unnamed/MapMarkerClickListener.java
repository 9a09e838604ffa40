/*
 * On a marker tap on the nearby map, reads the Station stored in the marker's extra bundle. It
 * shows the marker title as the selected station name and opens the station popup at the marker
 * position.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.app.bus.model.bus.Station;

/**
 * 地图点击
 */
public class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    private final NewNearByJjFragment fragment;

    public MapMarkerClickListener(NewNearByJjFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker != null) {
            LatLng latLng = marker.getPosition();
            String title = marker.getTitle();
            // Every marker must carry an extra bundle holding a Station under "station"; a missing
            // bundle or station makes the lines below throw NullPointerException.
            Bundle extraInfo = marker.getExtraInfo();
            extraInfo.getStringArray("poi");
            Station station1 = (Station) extraInfo.getSerializable("station");
            Log.e("這個是marker的點擊", title + "===" + station1.name);
            fragment.tv_selected_station_name.setText(title);
            NewNearByJjFragment.showStationPopup(fragment, latLng, station1);
        }
        // Returning false reports the tap as not consumed.
        return false;
    }
}
