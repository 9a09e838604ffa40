/*
 * Long-press handler for a comment row. It forwards its captured position to CommentListView's
 * long-click listener when isPassToTv() allows.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.spannable.CircleMovementMethod;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CommentListView;

public class CommentItemLongClickListener2 implements View.OnLongClickListener {
    final CommentListView commentListView;
    final CircleMovementMethod movementMethod;
    final int position;

    public CommentItemLongClickListener2(CommentListView commentListView, CircleMovementMethod movementMethod, int position) {
        this.commentListView = commentListView;
        this.movementMethod = movementMethod;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (movementMethod.isPassToTv()) {
            if (CommentListView.getOnItemLongClickListener(commentListView) != null) {
                CommentListView.getOnItemLongClickListener(commentListView).onItemLongClick(position);
            }
            // Returns true whenever isPassToTv() holds, even with no listener set, so Android
            // treats the long press as handled and does not follow it with a click.
            return true;
        }
        // False lets the long press fall through to other handling.
        return false;
    }
}
