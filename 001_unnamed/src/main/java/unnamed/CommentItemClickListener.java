/*
 * Click handler for a whole comment row. It forwards the row's position to the CommentListView's
 * item-click listener, but only when the movement method's isPassToTv() reports that the touch
 * should pass on.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.spannable.CircleMovementMethod;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CommentListView;

/**
 * 动态评论点击事件（对应整个Item）
 */
public class CommentItemClickListener implements View.OnClickListener {
    final CommentListView commentListView;
    final CircleMovementMethod movementMethod;
    final int position;

    public CommentItemClickListener(CommentListView commentListView, CircleMovementMethod movementMethod, int position) {
        this.commentListView = commentListView;
        this.movementMethod = movementMethod;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With isPassToTv() false, the click is ignored entirely.
        if (movementMethod.isPassToTv()) {
            // A null listener is skipped; otherwise the position fixed at construction is
            // delivered.
            if (CommentListView.getOnItemClickListener(commentListView) != null) {
                CommentListView.getOnItemClickListener(commentListView).onItemClick(position);
            }
        }
    }
}
