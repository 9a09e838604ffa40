/*
 * Reacts to taps on bus-stop markers on the Baidu map by matching the marker title against station
 * names held by the fragment. On a match it stores the station's index and id on the fragment,
 * shows its popup and reloads its buses. Titles that match no station, or that name an end stop,
 * change nothing.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.galbetra.ZhangChengTongBus.fragment.BusStopOnMapFragment;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public class BusStopMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	
	final BusStopOnMapFragment fragment;
	
	public BusStopMarkerClickListener(BusStopOnMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		String title = marker.getTitle();
		List<Station> stationsWithPos = BusStopOnMapFragment.getStationsWithPos(fragment);
		// Stations are matched by name, so when two stations share a name the earlier one in the
		// list wins.
		if (title != null && stationsWithPos != null && !BusStopOnMapFragment.getStationsWithPos(fragment).isEmpty()) {
			// i counts the stations already passed, so at the break it equals the matched
			// station's index; a title matching item 2 leaves i at 2.
			int i = 0;
			for (Station stationWithPos : BusStopOnMapFragment.getStationsWithPos(fragment)) {
				// markers of the first and last stop are ignored
				if (title.equals(BusStopOnMapFragment.getStationsWithPos(fragment).get(0).name)
						|| title.equals(BusStopOnMapFragment.getStationsWithPos(fragment).get(
								BusStopOnMapFragment.getStationsWithPos(fragment).size() - 1).name)) {
					// This test runs on the very first pass, so a title naming either end stop
					// returns before any index or id is stored.
					return false;
				}
				if (title.equals(stationWithPos.name)) {
					BusStopOnMapFragment.setCurrentIndex(fragment, i);
					BusStopOnMapFragment.invokeShowStationPopup(fragment, stationWithPos);
					BusStopOnMapFragment.setStationId(fragment, stationWithPos.id);
					BusStopOnMapFragment.invokeLoadStationBuses(fragment, false);
					break;
				}
				i++;
			}
		}
		// The method returns false on every path, including after a successful match.
		return false;
	}
	
}
