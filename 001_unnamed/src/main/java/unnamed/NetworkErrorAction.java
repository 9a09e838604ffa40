/*
 * Error callback for the arrival notification sent by LocationSubscriber2. It casts the received
 * object to Throwable and shows a fixed short toast on the holder's context, without the error's
 * message.
 */
package unnamed;

import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;

import rx.functions.Action1;

class NetworkErrorAction implements Action1 {
    final LocationSubscriber2 subscriber;

    NetworkErrorAction(LocationSubscriber2 subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object object) {
        showNetworkError((Throwable) object);
    }

    public void showNetworkError(Throwable throwable) {
        Toast.makeText(Holder.getHolderContext(this.subscriber.outer.outer.holder), "网络异常", 0).show();
    }
}
