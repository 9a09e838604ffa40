/*
 * Emits, on subscription, whether the stop's line is already in the favorites store.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopModelImp;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Observable;
import rx.Subscriber;

public class IsCollectOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final  BusEStopModelImp model;
    final Context context;
    final BusEStop stop;

    public IsCollectOnSubscribe(BusEStopModelImp imp, Context context, BusEStop stop) {
        this.model = imp;
        this.context = context;
        this.stop = stop;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        checkCollected( subscriber);
    }

    
    /**
     * Runs synchronously on the subscribing thread: it calls onStart, emits exactly one Boolean
     * from a new Collection_EStopManager keyed by stop.line_home.line.id, then completes, so the
     * lookup runs on whatever scheduler the subscription uses.
     */
    public void checkCollected( Subscriber<? super Boolean> subscriber) {
        subscriber.onStart();
        subscriber.onNext(
                new Collection_EStopManager(context)
                        .isCollection(stop.line_home.line.id)
        );
        subscriber.onCompleted();
    }
}
