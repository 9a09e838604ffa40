/*
 * Loads every saved POI history item on subscription and emits it as a single list, followed by
 * completion.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class PoiHistoryLoader implements Observable.OnSubscribe<List<AutoItem>> {

    final Context context;

    public PoiHistoryLoader(Context context) {
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super List<AutoItem>> subscriber) {
        emitPoiHistory(subscriber);
    }

    public void emitPoiHistory(Subscriber<? super List<AutoItem>> subscriber) {
        // A new manager reads the store on each subscription, so each subscriber gets the current
        // contents.
        List<AutoItem> autoItems = new History_POIManager(context).selectedAll();
        // A null result is replaced by an empty list. Downstream merge steps can therefore iterate
        // without checking.
        if (autoItems != null) {
            subscriber.onNext(autoItems);
        } else {
            subscriber.onNext(new ArrayList<AutoItem>());
        }
        // Completion follows the single onNext, so one subscription produces exactly one emission.
        subscriber.onCompleted();
    }
}
