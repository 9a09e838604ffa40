/*
 * Loads every saved line-search history item on subscription and emits it as a single list,
 * followed by completion.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class LineHistoryLoader implements Observable.OnSubscribe<List<AutoItem>> {

    final Context context;

    public LineHistoryLoader(Context context) {
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super List<AutoItem>> subscriber) {
        emitLineHistory(subscriber);
    }

    public void emitLineHistory(Subscriber<? super List<AutoItem>> subscriber) {
        // A new manager reads the store on each subscription, so every subscriber sees the current
        // records.
        List<AutoItem> autoItems = new History_LineManager(context).selectedAll();
        // A null result becomes an empty list, so downstream combiners never receive null from
        // this source.
        if (autoItems != null) {
            subscriber.onNext(autoItems);
        } else {
            subscriber.onNext(new ArrayList<AutoItem>());
        }
        // Completion follows the single onNext, so each subscription produces exactly one list.
        subscriber.onCompleted();
    }
}
