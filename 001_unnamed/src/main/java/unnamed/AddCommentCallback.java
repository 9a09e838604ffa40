/*
 * Handles the server reply to posting a comment on a circle post. On a success status it builds a
 * local comment item and hands it to the presenter's view at the post's list position; otherwise
 * it shows a fixed comment-failure message. The presenter, the comment settings, the post id and
 * the typed text are captured at construction, so each request needs its own instance.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.User;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;

public class AddCommentCallback implements IDataRequestListener {

    private final CirclePresenter presenter;
    private final CommentConfig config;
    private final String publishId;
    private final String commentContent;

    public AddCommentCallback(CirclePresenter presenter, CommentConfig config, String publishId, String commentContent) {
        this.presenter = presenter;
        this.config = config;
        this.publishId = publishId;
        this.commentContent = commentContent;
    }

    @Override
    public void loadSuccess(Object object) {
        ResponseBean responseBean = (ResponseBean) object;
        responseBean.toString();
        // The id comes from the server reply, so the item added to the view carries the server's
        // own comment id.
        String commentId = responseBean.getCommentId();
        // Only status 1 counts as success; any other value gets the same message as a transport
        // failure.
        if (responseBean.getStatus() == 1) {
            User replyUser = new User();
            if (config.commentType == CommentConfig.Type.PUBLIC) {
                CommentItem item = DatasUtil.createPublicComment(publishId, commentId, commentContent);
                presenter.getView().update2AddComment(config.circlePosition, item);
            } else if (config.commentType == CommentConfig.Type.REPLY) {
                // A reply also records config.replyUser as the person being answered.
                CommentItem item = DatasUtil.createReplyComment(config.replyUser, publishId, commentId, commentContent);
                presenter.getView().update2AddComment(config.circlePosition, item);
            } else if (config.commentType == CommentConfig.Type.FAVORT) {
            } else if (config.commentType == CommentConfig.Type.DELFAVORT) {
            }
        } else {
            presenter.getView().showError("评论失败，请重新尝试！");
        }
    }

    @Override
    public void loadFailed(Throwable throwable) {
        presenter.getView().showError("评论失败，请重新尝试！");
    }

}
