/*
 * Rx source for the history list: on subscribe it emits the single list returned by
 * HistoryRxTask.loadHistory and then completes.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class HistoryEmitter implements Observable.OnSubscribe {
    final HistoryRxTask task;

    public HistoryEmitter(HistoryRxTask task) {
        this.task = task;
    }

    @Override
    public void call(Object o) {
        emitItems((Subscriber)o);
    }

    public void emitItems(Subscriber<? super List<AutoItem>> subscriber) {
        // An already unsubscribed subscriber gets neither the list nor onCompleted, and
        // loadHistory is not called at all.
        if (!subscriber.isUnsubscribed()) {
            //1. 响应订阅者的onNext方法监听
            subscriber.onNext(HistoryRxTask.loadHistory(task));
            subscriber.onCompleted();
        }
    }
}
