/*
 * Receives the grouped lines and tells the presenter's view whether to show its empty state, which
 * it does only when every group is null or empty.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLinePresenterImp;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

public class CollectLineGroupsSubscriber extends BaseSubscriber<List<List<Line>>> {
    final CollectLinePresenterImp presenter;


    public CollectLineGroupsSubscriber(CollectLinePresenterImp imp) {
        this.presenter=imp;
    }


    @Override
    public void onNext(List<List<Line>> groups) {
        updateEmptyState( groups);
    }

    public void updateEmptyState(List<List<Line>> groups) {
        boolean hasData=false;
        // Example: groups [], [a], null make hasData true at the second group, giving
        // setEmptyEnable(false); three empty groups give setEmptyEnable(true).
        for (List<Line> group : groups) {
            hasData= hasData || !(group == null || group.size()<=0);
        }
        presenter.view.setEmptyEnable(!hasData);
    }
}
