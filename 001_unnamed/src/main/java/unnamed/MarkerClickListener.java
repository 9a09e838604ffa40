/*
 * Maps a tapped marker back to a nearby station by comparing the marker title with each station
 * name. The first match becomes the selected station, its name is shown, and the map is centred on
 * it at the current zoom. The method returns false on every path, so the map's default marker
 * handling still runs.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.app.bus.model.bus.Station;

public class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final NearByFragment fragment;

    public MarkerClickListener(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker != null) {
            String title = marker.getTitle();
            // Matching is by name, so two stations with the same name resolve to the first one in
            // list order; a null title matches nothing.
            for(Station s : NearByFragment.getNearbyStations(fragment)) {
                if(title != null && title.equals(s.name)) {
                    fragment.tv_selected_station_name.setText(s.name);
                    NearByFragment.setCurrentStation(fragment, s);
                    NearByFragment.setStationId(fragment, s.id);

                    BDLocation location = new BDLocation();
                    // pos holds the longitude at index 0 and the latitude at index 1, which is the
                    // order the POI listeners write.
                    location.setLatitude(Double.parseDouble(s.pos[1]));
                    location.setLongitude(Double.parseDouble(s.pos[0]));
                    fragment.refreshLocation(location, false, fragment.mBaiduMap.getMapStatus().zoom);
                    return false;
                }
            }
        }
        return false;
    }
}
