/*
 * Lets the history adapter ask for the clear-history confirmation: onShowDialog opens a dialog
 * whose confirm runs ClearHistoryCallback against the same task, and getPosition ignores the
 * position it is given.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.NesHistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

public class DeleteHistoryControl implements NesHistoryItemAdapter.IDialogControl {
    final HistoryRxTask task;

    public DeleteHistoryControl(HistoryRxTask task) {
        this.task = task;
    }

    // 弹出确认清除历史的对话框。
    @Override
    public void onShowDialog() {
        DialogComm dialogComm = new DialogComm(HistoryRxTask.getContext(task), new ClearHistoryCallback(this));
        dialogComm.show("", "确定清除历史么？");
    }

    @Override
    public void getPosition(int position) {

    }
}
