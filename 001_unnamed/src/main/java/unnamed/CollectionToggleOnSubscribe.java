/*
 * Rx source that flips the collection state of the line's current direction, emits one Boolean and
 * completes. If the manager already holds a record for the direction's lid, it deletes that record
 * and emits true. Otherwise it inserts a new CollectionEStop and emits false when insert returns
 * the coll_ok resource id, or true for any other id. So false means a record was just added.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;

import rx.Observable;
import rx.Subscriber;

public final class CollectionToggleOnSubscribe implements Observable.OnSubscribe<Boolean> {

    final String stopName;
    final Line line;
    final Context context;

    public CollectionToggleOnSubscribe(Line line, Context context, String clickedStopName) {
        this.line = line;
        this.context = context;
        this.stopName = clickedStopName;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        toggleCollection(subscriber);
    }

    public void toggleCollection(Subscriber<? super Boolean> subscriber) {
        // line.interval must index line.dire; the chosen direction's lid is both the lookup key
        // and the stored id.
        Direction direction = line.dire.get(line.interval);
        int lid = direction.lid;
        int sid = direction.sid;
        String from = direction.from;
        String end = direction.to;
        Collection_EStopManager manager = new Collection_EStopManager(context);

        if (manager.isCollection(lid)) {
            manager.deleteItem(lid);
            subscriber.onNext(true);
        } else if (manager.insert(new CollectionEStop(lid, line.name, sid, stopName, from, end))
                == R.string.coll_ok) {
            subscriber.onNext(false);
        } else {
            subscriber.onNext(true);
        }
        subscriber.onCompleted();
    }
}
