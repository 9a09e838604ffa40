/*
 * Subscriber that treats each item as a list of StationList and passes it to the station
 * presenter's view; error and completion are not overridden here.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationPresenterImp;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

public class StationListSubscriber extends BaseSubscriber {

    final StationPresenterImp presenter;

    public StationListSubscriber(final StationPresenterImp p) {
        super();
        presenter = p;
    }

    @Override
    public void onNext(final Object stationsObj) {
        // A non-List item throws ClassCastException here; a List with other element types passes
        // this cast, since generics are erased.
        loadStations((List<StationList>) stationsObj);
    }

    public void loadStations(final List<StationList> stations) {
        presenter.view.loadStationList(stations);
    }
}
