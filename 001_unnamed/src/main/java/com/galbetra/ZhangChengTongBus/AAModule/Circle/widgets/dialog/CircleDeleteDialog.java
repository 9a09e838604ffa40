/*
 * Shows a titleless dialog with a question and two text buttons right-aligned beneath it. Both
 * buttons close the dialog; only the delete button first passes the stored post id to the
 * presenter.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DensityUtil;

/**
 * Asks before deleting one of the user's posts; 删除 deletes it through the presenter.
 */
public class CircleDeleteDialog extends Dialog implements View.OnClickListener {
    private final CirclePresenter presenter;
    private final String circleId;
    private final TextView deleteTv;

    public CircleDeleteDialog(Context context, CirclePresenter presenter, String circleId) {
        super(context);
        this.presenter = presenter;
        this.circleId = circleId;
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtil.dip2px(context, 16);
        TextView messageTv = new TextView(context);
        messageTv.setText("确定删除这条圈圈吗?");
        messageTv.setPadding(pad, pad, pad, pad);
        layout.addView(messageTv);
        LinearLayout buttons = new LinearLayout(context);
        // END alignment puts the buttons on the trailing side of the full-width row.
        buttons.setGravity(Gravity.END);
        TextView cancelTv = new TextView(context);
        cancelTv.setText("取消");
        deleteTv = new TextView(context);
        deleteTv.setText("删除");
        for (TextView button : new TextView[]{cancelTv, deleteTv}) {
            button.setPadding(pad, pad, pad, pad);
            button.setOnClickListener(this);
            buttons.addView(button);
        }
        layout.addView(buttons);
        setContentView(layout);
    }

    @Override
    public void onClick(View view) {
        // With a null presenter, the delete tap only closes the dialog.
        if (view == deleteTv && presenter != null) {
            presenter.deleteCircle(circleId);
        }
        // Runs for either button, so cancel needs no handler of its own.
        dismiss();
    }
}
