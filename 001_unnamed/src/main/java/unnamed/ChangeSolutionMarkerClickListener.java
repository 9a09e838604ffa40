/*
 * Handles marker taps on the fragment's map: a titled marker matching an intermediate station
 * opens that station's info window and becomes the selected name, and tapping the selected one
 * again hides the window and clears the selection. Every path returns false, leaving the map's
 * default marker handling in place.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeSolutionPageOnMapFragment;
import com.galbetra.app.bus.model.bus.Station;

/**
 * @Description: 看圖上的站點的marker
 */
public class ChangeSolutionMarkerClickListener implements BaiduMap.OnMarkerClickListener{
	final BusChangeSolutionPageOnMapFragment fragment;
	public ChangeSolutionMarkerClickListener(BusChangeSolutionPageOnMapFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public boolean onMarkerClick(Marker marker) {
		String name = marker.getTitle();
		//则不睇到名，有可能是条路
		if (name == null) {
			return false;
		}
		if (BusChangeSolutionPageOnMapFragment.getAllStations(fragment) == null || BusChangeSolutionPageOnMapFragment.getAllStations(fragment).isEmpty()) {
			return false;
		}
		//从已经做好的总列表大家个station
		for (Station st : BusChangeSolutionPageOnMapFragment.getAllStations(fragment)) {
			//起点和站点则不被点击
			if (name.equals(BusChangeSolutionPageOnMapFragment.getAllStations(fragment).get(0).name) || name.equals(BusChangeSolutionPageOnMapFragment.getAllStations(fragment).get(BusChangeSolutionPageOnMapFragment.getAllStations(fragment).size() - 1).name)) {
				// When the title equals the first or last station name this test holds on every
				// pass, so markers for the end stations never open a window.
				continue;
			}
			//找到了相应的点
			if (name.equals(st.name)) {

				//看看是否和之前的一样~
				//如果一样.那么就好好走，不用再设置state
				if (name.equals(BusChangeSolutionPageOnMapFragment.getSelectedName(fragment))) {
					fragment.mBaiduMap.hideInfoWindow();
					BusChangeSolutionPageOnMapFragment.setSelectedName(fragment,"");
					return false;
				}
				BusChangeSolutionPageOnMapFragment.showStationInfo(fragment,st);
				BusChangeSolutionPageOnMapFragment.setSelectedName(fragment,name);
				// Only the first station whose name matches is shown, since the loop stops here.
				break;
			}
		}


		//不做处理，用默认的功能
		return false;
	}
}
