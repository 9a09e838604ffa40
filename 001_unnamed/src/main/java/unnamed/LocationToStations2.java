package unnamed;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchModelImp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Converts a BDLocation into a list of nearby Station objects
 * via ObsUtils.getStation with radius=Integer.MAX_VALUE.
 */
public class LocationToStations2 implements Func1 {

    final SearchModelImp searchModel;
    final Context context;

    public LocationToStations2(SearchModelImp searchModel, Context context) {
        this.searchModel = searchModel;
        this.context     = context;
    }

    @Override
    public Object call(Object o) {
        return fetchNearbyStations((BDLocation) o);
    }

    /**
     * Fetches stations near the given location
     * with no radius limit (Integer.MAX_VALUE).
     *
     * @param location the BDLocation with current latitude/longitude
     * @return an Observable emitting the list of nearby stations
     */
    public Observable<List<Station>> fetchNearbyStations(BDLocation location) {
        // Integer.MAX_VALUE is passed as the radius, so no distance cut-off applies; the location
        // must be non-null.
        return ObsUtils.getStation(context,
                location.getLatitude(),
                location.getLongitude(),
                Integer.MAX_VALUE,
                false);
    }

}
