/*
 * Click handler for a line row's collect icon. The toggle runs on an IO thread through
 * CollectToggleOnSubscribe, and CollectResultSubscriber2 then updates the icon and shows a toast
 * on the main thread.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Adp.NearAdp;
import com.galbetra.app.bus.model.bus.Line;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectClickListener implements View.OnClickListener {
    final NearAdp.ChildViewHolder holder;
    final View view;
    final Line line;

    public CollectClickListener(NearAdp.ChildViewHolder holder, View view, Line line) {
        this.holder = holder;
        this.view = view;
        this.line = line;
    }

    @Override
    public void onClick(View v) {
        holder.mNearbyItemIvNo.setFocusable(true);
        // The database work stays off the main thread; only the subscriber's UI updates are
        // delivered back to it.
        Observable.create(new CollectToggleOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectResultSubscriber2(this));
    }
}
