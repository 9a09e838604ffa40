/*
 * An RxJava Func1 that passes the upstream string to ApiManageDoudou.getService and requests
 * nearby stations for coordinates fixed at construction. The response stays wrapped in
 * BaseRevResult.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class NearbyStationsFetcher2 implements Func1 {
    final double latitude;
    final double longitude;

    public NearbyStationsFetcher2(double d, double d2) {
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public Object call(Object o) {
        return fetchNearbyStations(((String) o));
    }

    public Observable<BaseRevResult<List<Station>>> fetchNearbyStations(String str) {
        // The point is sent as a single "lat,lon" string, so 39.9 and 116.4 become "39.9,116.4".
        // The values 1500 and 50 are fixed, and the two middle strings are empty.
        return ApiManageDoudou.getService(str).getNearByPois(this.latitude + "," + this.longitude, 1500, "", "", 50);
    }
}
