/*
 * Adapter hook for clearing history backed by HistroyData: onShowDialog shows a confirmation
 * dialog whose confirm runs HistroyClearCallback with this control, and getPosition does nothing
 * with its argument.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.NesHistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.HistroyData;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

public class HistroyDeleteControl implements NesHistoryItemAdapter.IDialogControl {
    final HistroyData data;

    public HistroyDeleteControl(HistroyData data) {
        this.data = data;
    }

    // 弹出确认清除历史的对话框。
    @Override
    public void onShowDialog() {
        DialogComm dialogComm = new DialogComm(HistroyData.getContext(data), new HistroyClearCallback(this));
        dialogComm.show("", "确定清除历史么？");
    }

    @Override
    public void getPosition(int position) {

    }
}
