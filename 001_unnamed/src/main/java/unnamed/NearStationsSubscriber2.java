package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchPresentImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

/**
 * Subscriber that loads nearby stations into the view.
 * If the list is empty or null, hides the nearby section.
 */
public class NearStationsSubscriber2 extends BaseSubscriber {

    final SearchPresentImp presenter;

    public NearStationsSubscriber2(SearchPresentImp presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleNearStations((List<Station>) o);
    }

    public void handleNearStations(List<Station> stations) {
        // Null is treated like an empty list, hiding the nearby section instead of throwing.
        if (stations == null || stations.isEmpty()) {
            SearchPresentImp.getView(presenter).setNearVisiable(false);
        } else {
            SearchPresentImp.getView(presenter).setNearVisiable(true);
            SearchPresentImp.getView(presenter).loadNear(stations);
        }
    }

}
