/*
 * Dialog button handler that only dismisses the dialog; the stored solutions activity is not used
 * by onClick, so the button changes nothing else on screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    final BusChangeSolutionsActivity activity;

    public DismissDialogListener(BusChangeSolutionsActivity busChangeSolutionsActivity) {
        activity = busChangeSolutionsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
