/*
 * Shows the collected-change list once the Rx chain delivers it. onNext casts the item to a list
 * of CollectChangeRepo, and showList either turns on the view's empty state or turns it off and
 * loads the list.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.CollectChangePresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;

import java.util.List;

public class CollectChangeSubscriber extends BaseSubscriber {

    final CollectChangePresenterImp presenter;

    public CollectChangeSubscriber(CollectChangePresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        showList((List<CollectChangeRepo>) o);
    }

    public void showList(List<CollectChangeRepo> repoList) {
        // Null and empty lists are treated alike: both show the empty state and nothing is loaded.
        if (null == repoList || repoList.isEmpty()) {
            presenter.view.setEmptyEnable(true);
        } else {
            presenter.view.setEmptyEnable(false);
            presenter.view.loadCollectChange(repoList);
        }
    }
}
