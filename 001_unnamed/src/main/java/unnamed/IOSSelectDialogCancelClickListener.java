/*
 * Click listener for an IOSSelectDialog's cancel view: it passes the view's text to the item
 * listener and closes the dialog only when that listener returns true.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;

public class IOSSelectDialogCancelClickListener implements View.OnClickListener {

    final IOSSelectDialog dialog;
    final IOSSelectDialog.IOSItemClickListenner listener;

    public IOSSelectDialogCancelClickListener(final IOSSelectDialog d,
      final IOSSelectDialog.IOSItemClickListenner l) {
        dialog = d;
        listener = l;
    }

    @Override
    public void onClick(final View v) {
        // The clicked view must be a TextView for this cast to succeed.
        final String content = ((TextView) v).getText().toString();
        if (listener.onCancelClick(content)) {
            dialog.dismiss();
        }
    }
}
