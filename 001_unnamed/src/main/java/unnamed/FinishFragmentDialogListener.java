/*
 * Dialog button handler for a BaseFragmentActivity: any button it is attached to ends the
 * activity, ignoring which button fired and without dismissing the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.galbetra.ZhangChengTongBus.activity.BaseFragmentActivity;

public class FinishFragmentDialogListener implements android.content.DialogInterface.OnClickListener{
    final BaseFragmentActivity activity;

    public FinishFragmentDialogListener(BaseFragmentActivity baseFragmentActivity) {
        activity = baseFragmentActivity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        activity.finish();
    }
}
