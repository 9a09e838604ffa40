/*
 * Orders station lists by the distance of their attached station, for NearStationsSorter.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import java.util.Comparator;

class StationDistanceComparator2 implements Comparator<StationList> {
    final NearStationsSorter parent;

    StationDistanceComparator2(NearStationsSorter nearStationsSorter) {
        parent = nearStationsSorter;
    }

    @Override
    public int compare(StationList s1, StationList s2) {
        return compareDistance(s1, s2);
    }

    public int compareDistance(StationList s1, StationList s2) {
        // Distances 120.7 and 100.2 give (int) 20.5 = 20, a positive result that puts s1 after s2;
        // both sta fields must be set.
        return (int) (s1.sta.distance - s2.sta.distance);
    }
}
