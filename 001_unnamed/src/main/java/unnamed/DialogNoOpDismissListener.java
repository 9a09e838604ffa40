/*
 * Dismiss listener whose onDismiss does nothing; the DialogComm it receives is kept, but
 * dismissing the dialog triggers no action.
 */
package unnamed;

import android.content.DialogInterface;

import com.galbetra.ZhangChengTongBus.untils.DialogComm;

/**
 * 对话框关闭监听器（不处理）
 */
public class DialogNoOpDismissListener implements DialogInterface.OnDismissListener {
    final DialogComm dialogComm;

    public DialogNoOpDismissListener(DialogComm dialogComm) {
        this.dialogComm = dialogComm;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
