/*
 * Rx action that receives the String emitted by ObsUtils.notifyUser and shows it as a short toast.
 * The context comes from the holder, reached through LocationSubscriber, LocationRunnable and the
 * click listener.
 */
package unnamed;

import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;

import rx.functions.Action1;

class ToastAction implements Action1 {
    final LocationSubscriber locationSubscriber;

    ToastAction(LocationSubscriber locationSubscriber) {
        this.locationSubscriber = locationSubscriber;
    }

    public void call(Object obj) {
        showToast((String) obj);
    }

    public void showToast(String str) {
        Toast.makeText(Holder.getHolderContext(this.locationSubscriber.locationRunnable.clickListener.holder), str, 0).show();
    }
}
