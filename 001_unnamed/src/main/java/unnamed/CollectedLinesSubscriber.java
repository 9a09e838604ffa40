/*
 * Receives the stops of collected lines, sets the empty state of the presenter's view and hands
 * the list to the view. The presenter's count goes up once for each non-empty list received.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLinePresenterImp;
import com.galbetra.app.bus.model.bus.BusEStop;

import java.util.List;

public class CollectedLinesSubscriber extends BaseSubscriber<List<BusEStop>> {
    final CollectLinePresenterImp presenter;

    public CollectedLinesSubscriber(CollectLinePresenterImp imp) {
        this.presenter=imp;
    }


    @Override
    public void onNext(List<BusEStop> busEStops) {
        showCollectedLines(busEStops);
    }

    public void showCollectedLines(List<BusEStop> busEStops) {
        boolean hasLines;
        // A null list and an empty list are both treated as no data.
        if (busEStops==null ||  busEStops.size() <=0 ) {
            hasLines=false;
        } else {
            hasLines=true;
            presenter.count++;
        }
        presenter.view.setEmptyEnable(!hasLines);
        // The list is passed on even when it is null or empty, so loadCollectedLine receives both
        // cases.
        presenter.view.loadCollectedLine(busEStops);
    }
}
