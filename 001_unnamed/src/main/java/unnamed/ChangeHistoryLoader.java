/*
 * Loads every saved transfer-plan record on subscription and emits it as a single list, followed
 * by completion.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.app.bus.model.ChangeSolution;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class ChangeHistoryLoader implements Observable.OnSubscribe<List<ChangeSolution>> {

    final Context context;

    public ChangeHistoryLoader(Context context) {
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super List<ChangeSolution>> subscriber) {
        emitChangeHistory(subscriber);
    }

    public void emitChangeHistory(Subscriber<? super List<ChangeSolution>> subscriber) {
        // A new manager reads the store each time the Observable is subscribed to, so each
        // subscription gets fresh data.
        List<ChangeSolution> allChanges = new History_ChangeManager(context).selectedAll();
        // A null result is turned into an empty list. Downstream combiners therefore always
        // receive a list.
        if (allChanges != null) {
            subscriber.onNext(allChanges);
        } else {
            subscriber.onNext(new ArrayList<>());
        }
        // Completion follows the single onNext, so one subscription produces exactly one emission.
        subscriber.onCompleted();
    }
}
