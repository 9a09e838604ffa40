/*
 * Given a fromLocal flag, produces an Observable of nearby stations. It first tries the local
 * static stations database around the city's position and wraps a non-empty hit in a successful
 * BaseRevResult; otherwise it asks the remote nearby search with the stored latitude, longitude
 * and page.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class NearbyStationsFetcher implements Func1<Boolean, Observable<BaseRevResult<List<Station>>>> {
    final City city;
    final double latitude;
    final double longitude;
    /**
     * Page number forwarded to the remote search.
     */
    final int page;

    public NearbyStationsFetcher(City city, double latitude, double longitude, int page) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
    }

    @Override
    public Observable<BaseRevResult<List<Station>>> call(Boolean fromLocal) {
        return fetchNearbyStations(fromLocal);
    }

    public Observable<BaseRevResult<List<Station>>> fetchNearbyStations(Boolean fromLocal) {
        // fromLocal is unboxed here, so a null Boolean throws NullPointerException.
        if (fromLocal) {
            final StaticStationsManager manager = new StaticStationsManager(MyApplication.instance);
            // The local query runs only when both city.pos values exceed 1.
            if (city.pos[1] > 1 && city.pos[0] > 1) {
                // The local query uses city.pos, not the latitude and longitude fields.
                final List<Station> staticStationses = manager.selectedLimitsDistanceStation(city.pos);
                manager.closeHelper();
                if (staticStationses != null && !staticStationses.isEmpty()) {
                    final BaseRevResult<List<Station>> repo = new BaseRevResult<>();
                    // Success flag 1 lets extractors that test isSuccess accept the local result
                    // like a remote reply.
                    repo.setSuccess(1);
                    repo.setResult(staticStationses);
                    return Observable.just(repo);
                }
            }
        }
        // Fall back to the remote nearby search
        String pois = latitude + "," + longitude;
        // pois is "latitude,longitude", for example 30.5 and 114.3 give "30.5,114.3"; the two
        // empty strings and 500 are passed as given.
        return ApiManageDoudou.getService(city.api.url).getNearByPois(pois, page, "", "", 500);
    }
}
