/*
 * Rx Action0 whose call does nothing, so invoking it leaves the held task untouched.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;

import rx.functions.Action0;

public class IdleAction implements Action0 {
    final HistoryRxTask task;

    public IdleAction(HistoryRxTask task) {
        this.task = task;
    }

    @Override
    public void call() {
        // 什么也不用干。
    }
}
