/*
 * Dialog callback that deletes one comment once the user confirms: it asks the activity's
 * presenter to remove the comment at the stored position and passes the id of that comment, read
 * from the captured list.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

import java.util.List;

class AllMsgDeleteCallback implements DialogCommDoneCallback {
    final AllMsgItemClickListener listener;
    final int commentPosition;
    /**
     * The list that the position indexes into. It must still hold that comment when the user
     * confirms, because the lookup happens then and not at construction.
     */
    final List comments;

    AllMsgDeleteCallback(AllMsgItemClickListener listener, int commentPosition, List comments) {
        this.listener = listener;
        this.commentPosition = commentPosition;
        this.comments = comments;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogTypeEnum) {
        AllMsgActivity.getPresenter(listener.activity).deleteComment(commentPosition, ((CommentItem)comments.get(commentPosition)).getId());
    }

    @Override
    public void dialogCommCancel() { }
}
