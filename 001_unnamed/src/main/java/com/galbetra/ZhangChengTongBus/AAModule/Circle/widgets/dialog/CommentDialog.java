/*
 * Builds a titleless list of two full-width items, copy and delete, for one comment of the post at
 * circlePosition. Delete is hidden unless the comment author's id equals the current user's id. A
 * tap performs the chosen action and then closes the dialog.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DensityUtil;

/**
 * Choices for one comment: 复制 copies its text; 删除, offered only on the user's own comment, deletes it.
 */
public class CommentDialog extends Dialog implements View.OnClickListener {
    private final CirclePresenter presenter;
    private final CommentItem commentItem;
    private final int circlePosition;
    private final TextView copyTv;
    private final TextView deleteTv;

    public CommentDialog(Context context, CirclePresenter presenter, CommentItem commentItem, int circlePosition) {
        super(context);
        this.presenter = presenter;
        this.commentItem = commentItem;
        this.circlePosition = circlePosition;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtil.dip2px(context, 16);
        copyTv = new TextView(context);
        copyTv.setText("复制");
        deleteTv = new TextView(context);
        deleteTv.setText("删除");
        // A comment without a user counts as someone else's, so delete stays hidden for it.
        boolean own = commentItem.getUser() != null && DatasUtil.curUser.getId().equals(commentItem.getUser().getId());
        // GONE rather than INVISIBLE, so the hidden item takes no space in the list.
        deleteTv.setVisibility(own ? View.VISIBLE : View.GONE);
        for (TextView item : new TextView[]{copyTv, deleteTv}) {
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(this);
            layout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
    }

    @Override
    public void onClick(View view) {
        // Any tap that is not on copy is treated as delete, which can only happen when deleteTv is
        // visible.
        if (view == copyTv) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The label "comment" only describes the clip; the pasted text is the comment's
            // content.
            clipboard.setPrimaryClip(ClipData.newPlainText("comment", commentItem.getContent()));
        } else if (presenter != null) {
            // The presenter gets the post's position in the list together with the comment id.
            presenter.deleteComment(circlePosition, commentItem.getId());
        }
        dismiss();
    }
}
