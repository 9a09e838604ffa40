/*
 * Saves a stop collection built from the line, station and route names when subscribed, then emits
 * a success message and completes.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.app.bus.model.bus.CollectionEStop;

import rx.Observable;
import rx.Subscriber;

public final class CollectionEStopInserter implements Observable.OnSubscribe<String> {
    final int lineId;
    final String lineName;
    final int stationId;
    final String stationName;
    final String startName;
    final String endName;
    final Context context;

    /**
     * Arguments go into the new record in the order they appear here; swapping two int or two
     * String parameters would still compile but would store the wrong fields.
     */
    public CollectionEStopInserter(Context context, int lineId, String lineName, int stationId, String stationName, String startName, String endName) {
        this.context = context;
        this.lineId = lineId;
        this.lineName = lineName;
        this.stationId = stationId;
        this.stationName = stationName;
        this.startName = startName;
        this.endName = endName;
    }


    @Override
    public void call(Subscriber<? super String> subscriber) {
        subscriber.onStart();
        Collection_EStopManager colectionManager = new Collection_EStopManager(context);
        CollectionEStop collectionEStop = new CollectionEStop(lineId, lineName, stationId, stationName, startName, endName);
        colectionManager.insert(collectionEStop);
        // The message joins lineName and endName with an arrow, whereas the deleter joins
        // startName and endName.
        subscriber.onNext("收藏成功"+lineName+"->"+endName);
        subscriber.onCompleted();
    }
}
