/*
 * Handles a failed user notification from LocationSubscriber3 by showing a fixed short toast in
 * the holder's context, reached through the subscriber, its runnable and its click listener.
 */
package unnamed;

import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;

import rx.functions.Action1;

class ErrorToastAction implements Action1 {
    final LocationSubscriber3 subscriber;

    ErrorToastAction(LocationSubscriber3 locationSubscriber3) {
        this.subscriber = locationSubscriber3;
    }

    /**
     * RxJava passes the error as an Object, and it is cast to Throwable; its message is not shown
     * to the user.
     */
    public void call(Object obj) {
        showError((Throwable) obj);
    }

    public void showError(Throwable th) {
        Toast.makeText(Holder.getContext(this.subscriber.locationRunnable.clickListener.holder), "网络异常", 0).show();
    }
}
