/*
 * Builds a titleless dialog with a spinner and a text label side by side in one row.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DensityUtil;

/**
 * "Uploading" notice shown while a post's pictures are sent.
 */
public class UpLoadDialog extends Dialog {
    public UpLoadDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable: back presses and outside taps leave it open, so the code that shows it
        // must dismiss it when the upload ends.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtil.dip2px(context, 16);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("正在上传...");
        // Left padding only, to space the text away from the spinner.
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }
}
