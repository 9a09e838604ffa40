/*
 * Key listener that consumes the back key and passes every other key on.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galbetra.ZhangChengTongBus.untils.DialogComm;

/**
 * 对话框物理按钮监听器（取消物理按钮）
 */
public class DialogBackKeyDismissListener implements DialogInterface.OnKeyListener {
    final DialogComm dialogComm;

    public DialogBackKeyDismissListener(DialogComm dialogComm) {
        this.dialogComm = dialogComm;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {// 取消物理按钮
        // There is no action check, so both the down and up events of the back key are consumed.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
