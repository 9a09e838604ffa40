/*
 * Rx two-argument function that writes a POI's coordinates into the given Station and returns that
 * same Station.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.app.bus.model.bus.Station;

import rx.functions.Func2;

public final class StationPositionSetter implements Func2<PoiInfo, Station, Station> {
    @Override
    public Station call(PoiInfo poiInfo, Station stationOnBase) {
        return setPosition(poiInfo, stationOnBase);
    }

    public Station setPosition(PoiInfo poiInfo, Station off) {
        // A fresh array replaces any earlier pos; index 0 is longitude and index 1 is latitude, as
        // in StationDistanceSetter.
        off.pos = new String[2];
        off.pos[1] = "" + poiInfo.location.latitude;
        off.pos[0] = "" + poiInfo.location.longitude;
        return off;
    }
}
