/*
 * Keeps a station list that has entries, and otherwise swaps in a network lookup around the
 * latitude and longitude given at construction, for use in an RxJava flatMap.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class NearbyStationsLoader implements Func1<List<Station>, Observable<List<Station>>> {
    final double latitude;
    final double longitude;

    public NearbyStationsLoader(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Observable<List<Station>> call(List<Station> stationList) {
        return loadIfEmpty(stationList);
    }

    public Observable<List<Station>> loadIfEmpty(List<Station> stationList) {
        // Null and empty both count as missing, so, for example, an empty cached list triggers the
        // network call.
        if (stationList != null && !stationList.isEmpty()) {
            return Observable.just(stationList);
        }
        return ObsBaseUtil.getStationFromNet(latitude, longitude);
    }
}
