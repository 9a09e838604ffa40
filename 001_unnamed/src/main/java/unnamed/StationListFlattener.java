/*
 * Same flattening as StationFlattener, held by the model. Observable.from emits every station of
 * the list in order and then completes, and an empty list yields only the completion.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class StationListFlattener implements Func1 {
    final NewNearByModelImp model;

    public StationListFlattener(NewNearByModelImp model) {
        this.model = model;
    }

    @Override
    public Object call(Object stations) {
        return flattenStations((List<Station>) stations);
    }

    public Observable<Station> flattenStations(List<Station> stations) {
        return Observable.from(stations);
    }
}
