/*
 * Orders two stations by their distance field: the result is negative when the first is nearer, so
 * distances 120 and 300 give -180.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import rx.functions.Func2;

public final class StationDistanceComparator3 implements Func2<Station, Station, Integer> {
    @Override
    public Integer call(Station station1, Station station2) {
        return compareDistance(station1, station2);
    }

    public Integer compareDistance(Station station1, Station station2) {
        return (int) (station1.distance - station2.distance);
    }
}
