/*
 * Key listener that consumes the back key and passes every other key on.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galbetra.ZhangChengTongBus.untils.DialogComm;

/**
 * 对话框物理按钮监听器（只拦截不处理）
 */
public class DialogBackKeyCloseListener implements DialogInterface.OnKeyListener {
    final DialogComm dialogComm;

    public DialogBackKeyCloseListener(DialogComm dialogComm) {
        this.dialogComm = dialogComm;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 拦截物理按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the event handled, so the dialog's default back behaviour does
            // not run.
            return true;
        }
        return false;
    }
}
