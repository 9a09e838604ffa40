/*
 * Receives the favorite-status Boolean and hands it to the presenter's view through
 * loadIsCollected; only onNext is overridden here.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopPresenterImp;

public class CollectSubscriber extends BaseSubscriber<Boolean> {
    final  BusEStopPresenterImp presenter;

    public CollectSubscriber(BusEStopPresenterImp imp) {
        this.presenter = imp;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        loadCollected(aBoolean);
    }

    
    public void loadCollected( Boolean aBoolean) {
        presenter.view.loadIsCollected(aBoolean);
    }
}
