package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.Adp.LineAdp;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Click listener for the "collect" (bookmark) button on a line item.
 * <p>
 * On click:
 * 1. Checks the previous collect subscription
 * 2. Runs CollectToggleOnSubscribe2 on the io scheduler
 * 3. On the main thread, shows a toast with line name + direction
 *    and whether the bookmark was added or cancelled
 */
public class LineCollectClickListener implements View.OnClickListener {

    private Subscription subscription;

    final LineAdp.LineVH holder;
    final Direction sel;
    final Line       line;

    public LineCollectClickListener(LineAdp.LineVH holder, Direction sel, Line line) {
        this.holder = holder;
        this.sel    = sel;
        this.line   = line;
    }

    @Override
    public void onClick(View view) {

        // Unsubscribe runs only on a subscription that is already unsubscribed, so a pending
        // toggle is not cancelled by a second click.
        if (subscription != null
                && subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // The database toggle runs on the io scheduler and the toast on the main thread; each
        // click starts a new toggle.
        subscription = Observable.create(
                new CollectToggleOnSubscribe2(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new CollectToastAction(this));

    }

}
