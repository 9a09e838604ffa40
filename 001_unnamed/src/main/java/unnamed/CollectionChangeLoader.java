/*
 * Reads every collected route change from the database when subscribed and emits the whole list as
 * one value.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_changeManager;
import com.galbetra.app.bus.model.bus.CollectionChange;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class CollectionChangeLoader implements Observable.OnSubscribe<List<CollectionChange>> {
    final Context context;

    public CollectionChangeLoader(Context context) {
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super List<CollectionChange>> subscriber) {

        subscriber.onStart();

        Collection_changeManager manager = new Collection_changeManager(context);

        List<CollectionChange> list = manager.selectedAll();

        // A null or empty result emits nothing, so downstream sees only completion and never an
        // empty list.
        if (list != null && !list.isEmpty()) {
            subscriber.onNext(list);
        }

        subscriber.onCompleted();

    }
}
