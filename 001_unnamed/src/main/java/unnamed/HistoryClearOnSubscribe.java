/*
 * Rx OnSubscribe that deletes every stored transfer history row and closes the database helper. It
 * then emits one empty string to mark that the deletion finished.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.HistoryChangeAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;

import rx.Observable;
import rx.Subscriber;

/**
 * 删除数据
 */
public class HistoryClearOnSubscribe implements Observable.OnSubscribe{
    final HistoryChangeAdapter adapter;

    public HistoryClearOnSubscribe(HistoryChangeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Object o) {
        clearHistory((Subscriber<? super String>) o);
    }

    public void clearHistory(Subscriber<? super String> subscriber) {
        History_ChangeManager history_changeManager = new History_ChangeManager(adapter.context);
        history_changeManager.deletedAll();
        history_changeManager.closeHelper();
        // Only onNext is called here; this code emits no completion and no error.
        subscriber.onNext("");
    }
}
