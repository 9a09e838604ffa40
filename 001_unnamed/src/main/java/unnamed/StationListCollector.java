/*
 * Zip combiner for NearLinesFetcher that keeps every StationList among the zipped results, in
 * their order, with no limit on the count, and drops other objects.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

class StationListCollector implements FuncN<List<StationList>> {
    final NearLinesFetcher parent;

    StationListCollector(NearLinesFetcher nearLinesFetcher) {
        parent = nearLinesFetcher;
    }

    @Override
    public List<StationList> call(Object... objects) {
        return collectStationLists(objects);
    }

    public List<StationList> collectStationLists(Object... objects) {
        List<StationList> stationLists = new ArrayList<>();
        for (Object object : objects) {
            // A null result fails instanceof and is dropped, so the output can be shorter than the
            // station list.
            if (object instanceof StationList) {
                stationLists.add(((StationList) object));
            }
        }
        return stationLists;
    }
}
