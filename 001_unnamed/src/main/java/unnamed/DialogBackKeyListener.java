/*
 * Key listener that swallows the back key, down and up events alike, and leaves other keys to the
 * dialog's default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galbetra.ZhangChengTongBus.untils.DialogComm;

/**
 * 对话框物理按键监听器
 */
public class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    final DialogComm dialogComm;

    public DialogBackKeyListener(DialogComm dialogComm) {
        this.dialogComm = dialogComm;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
