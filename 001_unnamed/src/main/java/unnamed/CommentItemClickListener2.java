/*
 * Handles a tap on one entry of a post's comment list. A tap on the index just past the last
 * comment, when the adapter reports more comments, opens the full comment list. A tap on the
 * current user's own comment opens the comment dialog. A tap on anyone else's comment starts a
 * reply. A logged-out user is first shown a login prompt, whose confirm action in
 * CommentLoginCallback reads this listener's adapter field.
 */
package unnamed;

import android.graphics.Color;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CommentListView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.dialog.CommentDialog;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

import java.util.List;

/**
 * 评论点击事件
 *
 */
public class CommentItemClickListener2 implements CommentListView.OnItemClickListener {
    final CircleAdapter adapter;
    final List comments;
    /**
     * Index of the post in adapter.datas, not of a comment; it is captured when the row is bound.
     */
    final int position;
    final CircleAdapter.CircleViewHolder holder;
    public CommentItemClickListener2(CircleAdapter adapter, List comments, int position, CircleAdapter.CircleViewHolder holder) {
        this.adapter = adapter;
        this.comments = comments;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onItemClick(int commentPosition) {

        // An index equal to comments.size() is treated as the more row only when adapter.isMore is
        // set. Example: with 3 comments shown and isMore true, index 3 opens the full list, while
        // indexes 0 to 2 take the else branch.
        if ((commentPosition == comments.size()) && (adapter.isMore) ) {//更多评论
            // The publication id is read from the first comment of the post at position, so this
            // path needs that post to hold at least one comment.
            String pubId = ((CommentItem)((CircleItem) adapter.datas.get(position)).getComments().get(0)).getPublicId();
            CircleAdapter.getPresenter(adapter).go2MoreComment(pubId,"");
            // Resets the comment list background to transparent after navigation has been
            // requested.
            holder.commentList.setBackgroundColor(Color.TRANSPARENT);

        }else {//评论
            CommentItem commentItem = (CommentItem) comments.get(commentPosition);
                    /*弹出评论布局*/
        if (DatasUtil.curUser.getId().equals(commentItem.getUser().getId())) {//复制或者删除自己的评论
            // The dialog gets the post position, not the comment index, along with the comment
            // item itself.
            CommentDialog dialog = new CommentDialog(CircleAdapter.getContext(adapter), CircleAdapter.getPresenter(adapter), commentItem, position);
            dialog.show();

        } else {//回复别人的评论
            // A reply needs the presenter; when it is null, a tap on another user's comment does
            // nothing.
            if(CircleAdapter.getPresenter(adapter)!=null){
                //检测用户是否登陆
                if (DatasUtil.curUser.getId().isEmpty()) {
                    //没有登录
                    DialogComm dc = new DialogComm(CircleAdapter.getContext(adapter), new CommentLoginCallback(CommentItemClickListener2.this) ,DialogTypeEnum.DialogLogin);
                    dc.show("提示", "该操作需要登录哦!\r\n是否选择登录");

                } else {
                    //已经登录
                    //弹出软键盘
                    CommentConfig config = new CommentConfig();
                    // The config records the tapped post, the tapped comment and the user being
                    // replied to. The presenter uses it with the post item to show the input box
                    // in REPLY mode.
                    config.circlePosition = position;
                    CircleItem item = (CircleItem)adapter.datas.get(position);
                    config.commentPosition = commentPosition;
                    config.commentType = CommentConfig.Type.REPLY;
                    config.replyUser = commentItem.getUser();
                    CircleAdapter.getPresenter(adapter).showEditTextBody(config,item);
                }

            }

        }

        }

    }


}
