/*
 * Handles long presses on a post's comment list. A long press on an entry opens the same comment
 * dialog used for one's own comments, whoever wrote that comment. Both callbacks reset the list
 * background to transparent.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CommentListView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.dialog.CommentDialog;

import java.util.List;

//长按弹出复制和删除对话框
public class CommentItemLongClickListener implements CommentListView.OnItemLongClickListener {
    public CommentItemLongClickListener(CircleAdapter adapter, CircleAdapter.CircleViewHolder holder, List comments, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.comments = comments;
        this.position = position;
    }
    /**
     * Captured when the row is bound. position is the post's index in the adapter data, and
     * comments is that post's comment list.
     */
    final CircleAdapter adapter;
    final CircleAdapter.CircleViewHolder holder;
    final List comments;
    final int position;
        @Override

        public void onLongClick(View parent) {
            // A long press on the list itself only clears the background and opens nothing.
            holder.commentList.setBackgroundColor(Color.TRANSPARENT);

        }

        @Override
        public void onItemLongClick(int commentPosition) {
                    /*长按弹出*/

            CommentItem commentItem = (CommentItem) comments.get(commentPosition);
            // commentPosition indexes comments directly, so it must be below comments.size(). The
            // dialog receives the post position.
            CommentDialog dialog = new CommentDialog(CircleAdapter.getContext(adapter), CircleAdapter.getPresenter(adapter), commentItem, position);
            dialog.show();
            // The background reset runs after show() returns, while the dialog is already up.
            holder.commentList.setBackgroundColor(Color.TRANSPARENT);

        }
    }
