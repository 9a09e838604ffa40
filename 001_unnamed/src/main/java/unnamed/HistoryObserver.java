/*
 * Rx observer that passes each emitted list of history items to HistoryRxTask.onHistoryLoaded for
 * its task; the completion and error callbacks do nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

import rx.Observer;

public class HistoryObserver implements Observer {
    final HistoryRxTask task;

    public HistoryObserver(HistoryRxTask task) {
        this.task = task;
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast: every emission must be a List of AutoItem.
        List<AutoItem> items = (List<AutoItem>)o;

        handleHistory(items);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    public void handleHistory(List<AutoItem> items) {
        HistoryRxTask.onHistoryLoaded(task, items);
    }
}
