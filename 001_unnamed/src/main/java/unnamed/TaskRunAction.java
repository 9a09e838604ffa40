/*
 * Rx Action0 that reports the end of loading by calling HistoryRxTask.onLoadComplete on its task.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;

import rx.functions.Action0;

public class TaskRunAction implements Action0 {
    final HistoryRxTask task;

    public TaskRunAction(HistoryRxTask task) {
        this.task = task;
    }

    @Override
    public void call() {
        HistoryRxTask.onLoadComplete(task);
    }
}
