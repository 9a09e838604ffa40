/*
 * Success callback for the arrival notification sent by LocationSubscriber2. It casts the emitted
 * value to String and shows it as a short toast on the holder's context.
 */
package unnamed;

import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;

import rx.functions.Action1;

class NotifySuccessAction implements Action1 {
    final LocationSubscriber2 subscriber;

    NotifySuccessAction(LocationSubscriber2 subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object object) {
        showToast((String) object);
    }

    public void showToast(String string) {
        Toast.makeText(Holder.getHolderContext(this.subscriber.outer.outer.holder), string, 0).show();
    }
}
