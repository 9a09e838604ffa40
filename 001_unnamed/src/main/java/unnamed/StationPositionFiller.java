/*
 * Copies a POI's coordinates into the captured Station as strings and returns that same Station,
 * which is mutated in place.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.app.bus.model.bus.Station;

import rx.functions.Func1;

public final class StationPositionFiller implements Func1 {
    final Station station;

    public StationPositionFiller(Station station) {
        this.station = station;
    }

    @Override
    public Object call(Object o) {
        return fillStationPosition(((PoiInfo) o));
    }

    public Station fillStationPosition(PoiInfo poiInfo) {
        if (station.pos == null) {
            // An array is created only when pos is null; an existing array must already have at
            // least two slots.
            station.pos = new String[2];
        }
        // Longitude goes to index 0 and latitude to index 1, as text, so 116.4 and 39.9 become
        // "116.4" and "39.9".
        station.pos[0] = "" + poiInfo.location.longitude;
        station.pos[1] = "" + poiInfo.location.latitude;
        Log.i("lat lon", "lat lon:" + station.pos[0] + station.pos[1]);
        return station;
    }
}
