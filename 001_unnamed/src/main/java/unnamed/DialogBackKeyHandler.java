/*
 * Key listener that consumes back key events, so the dialog's default back handling never runs.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galbetra.ZhangChengTongBus.untils.DialogComm;

/**
 * 对话框监听器
 */
public class DialogBackKeyHandler implements DialogInterface.OnKeyListener {
    final DialogComm dialogComm;

    public DialogBackKeyHandler(DialogComm dialogComm) {
        this.dialogComm = dialogComm;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Other key codes return false and get default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;// 禁用物理按钮
    }
}
