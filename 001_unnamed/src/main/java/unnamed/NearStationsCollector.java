/*
 * Zip combiner for LocalNearStationsLoader that gathers the StationList items among the zipped
 * results and drops all other objects.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

class NearStationsCollector implements FuncN<List<StationList>> {
    final LocalNearStationsLoader parent;

    NearStationsCollector(LocalNearStationsLoader localNearStationsLoader) {
        parent = localNearStationsLoader;
    }

    @Override
    public List<StationList> call(Object... objects) {
        return collectStationLists(objects);
    }

    public List<StationList> collectStationLists(Object... objects) {
        List<StationList> stationLists = new ArrayList<>();
        // With seven StationList results, the first five in zip order are kept; a null or
        // non-StationList item is skipped and does not count toward the five.
        for (Object object : objects) {
            if (object instanceof StationList) {
                // Keep at most five station lists
                if (stationLists.size() >= 5) {
                    return stationLists;
                }
                stationLists.add(((StationList) object));
            }
        }
        return stationLists;
    }
}
