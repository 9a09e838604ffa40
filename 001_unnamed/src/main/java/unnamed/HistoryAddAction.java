/*
 * Rx action that records a tapped history item: call casts its argument to HistoryAutoItem, starts
 * AddHistoryAsyncTask with the task's context, the item and its type, then sends a broadcast with
 * the "user.broadcast.action" action.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;
import com.galbetra.ZhangChengTongBus.model.HistoryAutoItem;

import rx.functions.Action1;

public class HistoryAddAction implements Action1 {
    final HistoryRxTask.ItemClickListener owner ;

    public HistoryAddAction(HistoryRxTask.ItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        addHistory((HistoryAutoItem)o);
    }

    public void addHistory(HistoryAutoItem autoItem) {
        new AddHistoryAsyncTask(HistoryRxTask.getContext(owner.task), autoItem, autoItem.type).execute();
        // 发送广播。
        Intent i = new Intent("user.broadcast.action");
        HistoryRxTask.getContext(owner.task).sendBroadcast(i);
    }
}
