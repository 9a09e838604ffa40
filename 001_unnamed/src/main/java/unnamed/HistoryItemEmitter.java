/*
 * Rx source that emits the one HistoryAutoItem given at construction, then completes.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;
import com.galbetra.ZhangChengTongBus.model.HistoryAutoItem;

import rx.Observable;
import rx.Subscriber;

public class HistoryItemEmitter implements Observable.OnSubscribe {
    final HistoryRxTask.ItemClickListener owner ;
    final HistoryAutoItem item ;

    public HistoryItemEmitter(HistoryRxTask.ItemClickListener owner, HistoryAutoItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void call(Object o) {
        emitItem((Subscriber)o);
    }

    public void emitItem(Subscriber<? super HistoryAutoItem> subscriber) {
        // Unlike HistoryEmitter there is no unsubscribe check, so onNext and onCompleted are
        // always sent, in that order.
        subscriber.onNext(item);
        subscriber.onCompleted();
    }
}
