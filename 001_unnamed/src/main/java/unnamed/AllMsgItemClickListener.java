/*
 * Handles a tap on a comment inside a circle post on the all-messages screen. The tapped index
 * selects a comment from the post. If the current user wrote it, a delete-confirmation dialog is
 * shown, and its AllMsgDeleteCallback later asks the presenter to delete the comment. Otherwise a
 * reply configuration that targets the comment's author goes to the presenter to open the input
 * box. Nothing happens while the activity has no presenter.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.AllMsgAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.User;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

import java.util.List;

public class AllMsgItemClickListener implements AllMsgAdapter.OnRecyclerViewItemClickListener {
    final AllMsgActivity activity;
    public AllMsgItemClickListener(AllMsgActivity allmmsg) { this.activity = allmmsg; }

    @Override
    public void onItemClick(View view, int i, CircleItem circle) {
        if(AllMsgActivity.getPresenter(activity) != null) {
            // The index i is used on this list of comments, so it must be in range for the post's
            // comment list.
            final List comments = circle.getComments();
            Log.e("commentlistsize", ((Object)comments.size()) + "");
            final User user = ((CommentItem)comments.get(i)).getUser();
            // Built before the branch but passed on only in the reply path.
            CommentConfig config = new CommentConfig();
            config.commentType = CommentConfig.Type.REPLY;
            config.commentPosition = i;
            config.replyUser = user;
            // Own comments can be deleted, others get a reply box
            if (user.getId().equals(DatasUtil.curUser.getId())) {
                (new DialogComm(activity, new AllMsgDeleteCallback(this, i, comments), DialogTypeEnum.DialogDelete)).show("提示", "是否选择删除?");
            } else {
                AllMsgActivity.getPresenter(activity).showEditTextBody(config, circle);
            }
        }
    }
}
