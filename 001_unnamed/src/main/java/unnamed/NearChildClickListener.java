/*
 * Click handler for a nearby child row's collect checkbox. It wraps the checkbox state after the
 * click in an Observable. NearCollectFunc turns that state into a collect or uncollect request,
 * subscribed on the io scheduler. The resulting message is delivered to NearCollectSubscriber on
 * the main thread.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.NearAdp;
import com.galbetra.app.bus.model.bus.Line;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NearChildClickListener implements View.OnClickListener {
    final NearAdp.ChildViewHolder holder;
    final Line line;
    /**
     * Group position in the adapter's station lists; NearCollectFunc uses it to pick the station
     * name.
     */
    final int position;

    public NearChildClickListener(NearAdp.ChildViewHolder holder, Line line, int position) {
        this.holder = holder;
        this.line = line;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The view must be a CheckBox; its state is read on the calling thread before any
        // scheduling takes place.
        Observable.just(((CheckBox) v).isChecked())
                .flatMap(new NearCollectFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NearCollectSubscriber(this));

    }
}
