/*
 * Shows each String from the collect or uncollect request as a toast in the row holder's context;
 * the other callbacks are left to BaseSubscriber.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.NearAdp;
import com.galbetra.androidapi.util.ToastUtil;

class NearCollectSubscriber extends BaseSubscriber {
    final NearChildClickListener parent;

    NearCollectSubscriber(NearChildClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object o) {
        showMessage((String) o);
    }

    public void showMessage(String message) {
        ToastUtil.showToast(NearAdp.ChildViewHolder.contextOf(parent.holder), message);
    }
}
