/*
 * Second flatMap step of LocalNearStationsLoader: sorts the collected station lists in place by
 * ascending distance of their station and emits that same list as a one-item Observable.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class NearStationsSorter implements Func1<List<StationList>, Observable<List<StationList>>> {
    /**
     * Reference to the creating loader; the shown code doesn't read it.
     */
    final LocalNearStationsLoader parent;

    NearStationsSorter(LocalNearStationsLoader localNearStationsLoader) {
        parent = localNearStationsLoader;
    }

    @Override
    public Observable<List<StationList>> call(List<StationList> stationLists) {
        return sortByDistance(stationLists);
    }

    public Observable<List<StationList>> sortByDistance(List<StationList> stationLists) {
        Log.i(ApiManageDoudou.getTag(), "call: get the stationlists");
        final StationDistanceComparator2 comparator = new StationDistanceComparator2(NearStationsSorter.this);
        // Every StationList needs a non-null sta here, since the comparator reads sta.distance.
        Collections.sort(stationLists, comparator);
        return Observable.just(stationLists);
    }
}
