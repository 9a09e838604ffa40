/*
 * Sets the stored station on the incoming station list's sta field and returns that same instance,
 * the same logic as StationAttacher.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationAttacherCopy implements Func1<StationList, StationList> {
    final Station station;

    public StationAttacherCopy(Station station) {
        this.station = station;
    }

    @Override
    public StationList call(StationList repo) {
        return attachStation(repo);
    }

    public StationList attachStation(StationList repo) {
        // A null station list throws NullPointerException here.
        repo.sta = this.station;
        return repo;
    }
}
