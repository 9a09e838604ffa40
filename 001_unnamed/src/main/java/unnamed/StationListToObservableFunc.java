package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Emits each station in a list as its own item, in list order.
 */
public class StationListToObservableFunc implements Func1 {

    final NewNearByModelImp presenter;

    public StationListToObservableFunc(NewNearByModelImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object o) {
        return flattenList((List<Station>) o);
    }

    //Logic

    /**
     * Convert a list of {@link Station} to Observable
     *
     * @param list A list of stations
     * @return an observable of station along values
     */
    public Observable<Station> flattenList(List<Station> list) {
        // An empty list completes at once without emitting anything.
        return Observable.from(list);
    }
}
