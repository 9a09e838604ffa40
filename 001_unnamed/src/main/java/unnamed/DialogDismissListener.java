/*
 * Click listener that closes the given IOSSelectDialog on any click, whatever view was tapped.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;

public class DialogDismissListener implements android.view.View.OnClickListener {

    final IOSSelectDialog dialog;

    public DialogDismissListener(final IOSSelectDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
