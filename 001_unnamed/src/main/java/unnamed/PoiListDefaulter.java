/*
 * Normalizes a POI list in place. A null list becomes a new list. An empty list gets one
 * placeholder at (-1, -1) typed BUS_LINE. A non-empty list has its first entry's type forced to
 * BUS_STATION.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class PoiListDefaulter implements Func1 {
    @Override
    public Object call(Object o) {
        return applyDefaultPoi(((List) o));
    }

    public List<PoiInfo> applyDefaultPoi(List<PoiInfo> poiInfos) {
        Log.i("poiInfos", "poiInfos:" + poiInfos);
        if (poiInfos == null) {
            poiInfos = new ArrayList<>();
        }
        if (poiInfos.isEmpty()) {
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.location = new LatLng(-1, -1);
            // Typing the placeholder BUS_LINE means it fails BusStationFilter's test.
            poiInfo.type = PoiInfo.POITYPE.BUS_LINE;
            poiInfos.add(poiInfo);
        } else {
            // The first entry passes BusStationFilter whatever type the search gave it; the other
            // entries keep their types.
            poiInfos.get(0).type = PoiInfo.POITYPE.BUS_STATION;
        }
        return poiInfos;
    }
}
