/*
 * Shows the String emitted by the user notification as a short toast in the holder's context.
 */
package unnamed;

import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;

import rx.functions.Action1;

class SuccessToastAction implements Action1 {
    final LocationSubscriber3 subscriber;

    SuccessToastAction(LocationSubscriber3 locationSubscriber3) {
        this.subscriber = locationSubscriber3;
    }

    /**
     * The emitted item is cast to String, so any other type would throw ClassCastException.
     */
    public void call(Object obj) {
        showToast((String) obj);
    }

    public void showToast(String str) {
        Toast.makeText(Holder.getContext(this.subscriber.locationRunnable.clickListener.holder), str, 0).show();
    }
}
