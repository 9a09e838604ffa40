/*
 * Subscriber that shows each emitted item as a toast through the Context given at construction.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopPresenterImp;
import com.galbetra.androidapi.util.ToastUtil;

public class ToastSubscriber extends BaseSubscriber {
    final BusEStopPresenterImp presenter;
    final Context context;

    public ToastSubscriber(BusEStopPresenterImp presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onNext(Object tipData) {
        // Each item must be a String or null, or the cast throws ClassCastException.
        showToast((String) tipData);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(context, msg);
    }
}
