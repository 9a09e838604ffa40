/*
 * Turns a list of nearby stations into their line lists. One query observable per station is built
 * and zipped, NearStationsCollector gathers up to five StationList results, and NearStationsSorter
 * orders them by distance before they are emitted.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class LocalNearStationsLoader implements Func1<List<Station>, Observable<List<StationList>>> {
    /**
     * Passed unchanged to each per-station query built by ApiManageDoudou.
     */
    final boolean fromLocal;

    public LocalNearStationsLoader(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }

    @Override
    public Observable<List<StationList>> call(List<Station> staticStaions) {
        return loadNearStations(staticStaions);
    }

    public Observable<List<StationList>> loadNearStations(List<Station> staticStaions) {
        Log.i(ApiManageDoudou.getTag(), "getNearFromLocal: will get stationlist");
        // An empty input emits an empty list directly instead of building a zip.
        if (staticStaions.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }

        List<Observable<?>> observables = new ArrayList<>();
        for (Station staticStaion : staticStaions) {
            observables.add(ApiManageDoudou.getLocalSqlObservable(fromLocal, staticStaion));
        }

        NearStationsCollector stationListCollector = new NearStationsCollector(LocalNearStationsLoader.this);
        NearStationsSorter func = new NearStationsSorter(LocalNearStationsLoader.this);

        // zip waits for one item from every station's observable, combining them in station order,
        // before the collector runs.
        return Observable.zip(observables, stationListCollector).flatMap(func);
    }
}
