/*
 * Sets the stored station as the sta field of each station list passing through and returns that
 * same object, mutated in place.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationAttacher implements Func1<StationList, StationList> {
    final Station station;

    public StationAttacher(Station station) {
        this.station = station;
    }

    @Override
    public StationList call(StationList repo) {
        return attachStation(repo);
    }

    public StationList attachStation(StationList repo) {
        repo.sta = this.station;
        return repo;
    }
}
