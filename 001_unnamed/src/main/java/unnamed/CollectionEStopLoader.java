/*
 * Emits every collected stop from the database as one list when subscribed, then completes.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.app.bus.model.bus.CollectionEStop;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class CollectionEStopLoader implements Observable.OnSubscribe<List<CollectionEStop>> {
    final Context context;

    public CollectionEStopLoader(Context context) {
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super List<CollectionEStop>> subscriber) {
        subscriber.onStart();

        Collection_EStopManager manager = new Collection_EStopManager(context);
        // Unlike CollectionChangeLoader, the result is passed on without a check, so an empty list
        // reaches downstream as a value.
        subscriber.onNext(manager.selectedAll());

        subscriber.onCompleted();
    }
}
