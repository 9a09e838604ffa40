package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

/**
 * Func1 that maps a BaseRevResult response to a StationList.
 * If the response is not null and successful, returns
 * its result with the station field set.
 * Otherwise returns a new empty StationList with just the station set.
 */
public final class StationListMapper implements Func1 {

    final Station station;

    public StationListMapper(Station station) {
        this.station = station;
    }

    @Override
    public Object call(Object o) {
        return attachStation((BaseRevResult<StationList>) o);
    }

    /**
     * Attaches the station to the result, or creates a minimal
     * StationList if the call failed or returned null.
     *
     * @param revResult the raw response
     * @return the StationList with station set
     */
    public StationList attachStation(BaseRevResult<StationList> revResult) {

        StationList stationList;

        if (null != revResult && revResult.isSuccess()) {
            // getResult() is assumed non-null on success; a null result throws when sta is set.
            stationList = revResult.getResult();
            stationList.sta = station;
        } else {
            // A failed or null response still yields a StationList carrying the station, so
            // downstream code always receives an object.
            stationList = new StationList();
            stationList.sta = station;
        }

        return stationList;
    }

}
