/*
 * Fetches line lists for a list of stations. For each station it builds a line list observable
 * from ApiManageDoudou with the city's API url, zips them, gathers every StationList result
 * through StationListCollector and emits the gathered list through NearLinesPassthrough.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class NearLinesFetcher implements Func1<List<Station>, Observable<List<StationList>>> {
    final boolean fromLocal;
    /**
     * Its api url is read once per station, so city and city.api must be non-null whenever
     * stations are present.
     */
    final City city;

    public NearLinesFetcher(boolean fromLocal, City city) {
        this.fromLocal = fromLocal;
        this.city = city;
    }

    @Override
    public Observable<List<StationList>> call(List<Station> staticStaions) {
        return fetchStationLines(staticStaions);
    }

    public Observable<List<StationList>> fetchStationLines(List<Station> staticStaions) {
        Log.i(ApiManageDoudou.getTag(), "call: will get stationlist");
        // An empty station list emits an empty result without touching city.
        if (staticStaions.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        List<Observable<?>> observables = new ArrayList<>();
        for (Station staticStaion : staticStaions) {
            observables.add(ApiManageDoudou.getLocalStationList(fromLocal, staticStaion, city.api.url));
        }

        StationListCollector stationListCollector = new StationListCollector(NearLinesFetcher.this);
        NearLinesPassthrough func = new NearLinesPassthrough(NearLinesFetcher.this);

        // Results keep station order, since zip combines the observables in list order.
        return Observable.zip(observables, stationListCollector).flatMap(func);
    }
}
