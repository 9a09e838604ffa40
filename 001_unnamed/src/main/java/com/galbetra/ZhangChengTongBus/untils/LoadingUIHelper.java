/*
 * Shows a progress dialog and keeps it in a static field, so any later call, from any screen, can
 * dismiss it.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time for the whole app.
 */
public class LoadingUIHelper {
    private static Dialog loadingDialog;

    public static Dialog showDialogForLoading(Context context, String msg, boolean cancelable) {
        // Dismissing the previous dialog first means that replacing it never leaves an untracked
        // dialog on screen.
        hideDialogForLoading();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loadingDialog = dialog;
        return dialog;
    }

    public static void hideDialogForLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
