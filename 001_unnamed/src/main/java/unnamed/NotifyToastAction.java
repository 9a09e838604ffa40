/*
 * Shows the string emitted by the arrival notification as a short toast. Its context is the holder
 * reached through the subscriber, its poll runnable, and the click listener that started the poll.
 */
package unnamed;

import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;

import rx.functions.Action1;

class NotifyToastAction implements Action1 {
    final DistanceSubscriber subscriber;

    NotifyToastAction(DistanceSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object o) {
        String msg = (String)o;
        showMessage(msg);
    }

    public void showMessage(String msg) {

        Toast.makeText(Holder.getContext(
                subscriber.runnable.clickListener.holder),
                msg,
                Toast.LENGTH_SHORT)
                .show();
    }
}
