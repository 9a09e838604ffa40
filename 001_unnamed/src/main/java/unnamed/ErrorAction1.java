/*
 * Rx error callback that casts the received object to a Throwable and prints its stack trace to
 * standard error.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;

import rx.functions.Action1;

public class ErrorAction1 implements Action1 {
    final HistoryRxTask task;

    public ErrorAction1(HistoryRxTask task) {
        this.task = task;
    }

    @Override
    public void call(Object o) {
        // Any argument that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable)o;

        printError(throwable);
    }

    public void printError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
