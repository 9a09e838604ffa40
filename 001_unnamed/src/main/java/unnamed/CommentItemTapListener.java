/*
 * Click handler for a comment row. It sends the row's fixed position to CommentListView's
 * item-click listener, acting only when the movement method's isPassToTv() is true.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.spannable.CircleMovementMethod;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CommentListView;

public class CommentItemTapListener implements View.OnClickListener {
    final CommentListView commentListView;
    final CircleMovementMethod movementMethod;
    final int position;

    public CommentItemTapListener(CommentListView commentListView, CircleMovementMethod movementMethod, int position) {
        this.commentListView = commentListView;
        this.movementMethod = movementMethod;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (movementMethod.isPassToTv()) {
            // Both a false isPassToTv() and an unset listener make the click a no-op.
            if (CommentListView.getOnItemClickListener(commentListView) != null) {
                CommentListView.getOnItemClickListener(commentListView).onItemClick(position);
            }
        }
    }
}
