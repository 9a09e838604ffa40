/*
 * Rx source that adds or removes the collection record for the line's current direction in a local
 * database, then emits one Boolean and completes. The direction is picked from line.dire by
 * line.interval, and its lid keys the record. When collect is false it emits the result of
 * deleting by lid. When true it inserts a CollectionEStop built from the line name, the
 * direction's ends and the clicked stop name.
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

public final class CollectionSetOnSubscribe implements Observable.OnSubscribe<Boolean> {

    final boolean collect;
    final Line line;
    final String stopName;
    final Context context;

    public CollectionSetOnSubscribe(Line line, Context context, boolean collect, String clickedStopName) {
        this.line = line;
        this.context = context;
        this.collect = collect;
        this.stopName = clickedStopName;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        setCollection(subscriber);
    }

    public void setCollection(Subscriber<? super Boolean> subscriber) {
        // line.interval must be a valid index into line.dire, or get throws before anything is
        // emitted.
        Direction direction = line.dire.get(line.interval);
        int lid = direction.lid;
        int sid = direction.sid;
        String from = direction.from;
        String end = direction.to;
        Collection_EStopManager manager = new Collection_EStopManager(context);

        if (!collect) {
            subscriber.onNext(manager.deleteItem(lid));
        } else {
            // insert returns a string resource id; only R.string.coll_ok gives true, and any other
            // id emits false.
            subscriber.onNext(manager.insert(new CollectionEStop(lid, line.name, sid, stopName, from, end))
                    == R.string.coll_ok);
        }
        subscriber.onCompleted();
    }
}
