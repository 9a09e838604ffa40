/*
 * Presenter-side subscriber that hands each emitted list of station groups straight to the
 * presenter's view through loadStationList. Completion and errors are left to the BaseSubscriber
 * superclass, since neither is overridden here.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByPresenterImp;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

public class StationListPresenterSubscriber extends BaseSubscriber {
    final NewNearByPresenterImp presenter;

    public StationListPresenterSubscriber(NewNearByPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        showStationLists((List<StationList>) data);
    }

    public void showStationLists(List<StationList> stationLists) {
        presenter.view.loadStationList(stationLists);
    }
}
