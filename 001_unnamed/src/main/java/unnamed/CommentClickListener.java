/*
 * Opens the comment input for a public comment when a row in AllMsgAdapter is clicked. It gives
 * the presenter a CommentConfig built from the clicked position and the first list item.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.AllMsgAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;

/**
 * 评论
 */

public class CommentClickListener implements View.OnClickListener {
    final AllMsgAdapter adapter;
    final int position;

    public CommentClickListener(AllMsgAdapter allMsgAdapter, int position) {
        this.adapter=allMsgAdapter;
        this.position=position;
    }
    public void onClick(View v) {
        // Nothing happens while the adapter has no presenter.
        if (AllMsgAdapter.getCirclePresenter(adapter) != null) {
            CommentConfig config = new CommentConfig();
            // The item is always taken from index 0 of datas, whatever position is, so datas must
            // not be empty.
            CircleItem item = adapter.datas.get(0);
            config.commentPosition = position;
            // The reply target is the user who owns that first item.
            config.replyUser = item.getUser();
            config.commentType = CommentConfig.Type.PUBLIC;
            AllMsgAdapter.getCirclePresenter(adapter).showEditTextBody(config, item);
        }
    }
}
