/*
 * On the walk-route map, matches a tapped marker's title against the start and end names and opens
 * the station popup at the matching point with that name.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.galbetra.ZhangChengTongBus.fragment.WalkRouteMapFragment;

/**
 * 站点Marker （显示和隐藏infoWindow）
 */
public class MarkerClickListener2 implements BaiduMap.OnMarkerClickListener {
    private final WalkRouteMapFragment fragment;

    public MarkerClickListener2(WalkRouteMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker != null) {
            String name = marker.getTitle();
            // Markers without a title are ignored, as are titles matching neither name.
            if (name != null) {
                // The start name is checked first, so if start and end share a name the popup
                // opens at the start point.
                if (name.equals(WalkRouteMapFragment.getStartName(fragment))) {
                    WalkRouteMapFragment.showStationPopup(fragment, WalkRouteMapFragment.getStartPoint(fragment), WalkRouteMapFragment.getStartName(fragment));
                } else if (name.equals(WalkRouteMapFragment.getEndName(fragment))) {
                    WalkRouteMapFragment.showStationPopup(fragment, WalkRouteMapFragment.getEndPoint(fragment), WalkRouteMapFragment.getEndName(fragment));
                }
            }
        }
        // Returning false reports the tap as not consumed.
        return false;
    }
}
