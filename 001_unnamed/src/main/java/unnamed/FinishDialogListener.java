/*
 * Dialog button handler that closes the whole BaseActivity rather than only the dialog; the dialog
 * and the button index are not used.
 */
package unnamed;

import android.content.DialogInterface;

import com.galbetra.ZhangChengTongBus.activity.BaseActivity;

public class FinishDialogListener implements android.content.DialogInterface.OnClickListener{
    final BaseActivity activity;

    public FinishDialogListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        activity.finish();
    }
}
