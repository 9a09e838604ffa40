/*
 * Handles the reply to deleting a comment. On status 1 the view removes the comment with the
 * stored id from the post at the stored position; otherwise, and also when the request itself
 * fails, the same fixed delete-failed message is shown.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;

public class DeleteCommentCallback implements IDataRequestListener {

    private final CirclePresenter presenter;
    private final int position;
    private final String commentId;

    public DeleteCommentCallback(CirclePresenter presenter, int position, String commentId) {
        this.presenter = presenter;
        this.position = position;
        this.commentId = commentId;
    }

    @Override
    public void loadSuccess(Object object) {
        ResponseBean bean = (ResponseBean) object;
        int status = bean.getStatus();
        if (status == 1) {
            presenter.getView().update2DeleteComment(position, commentId);
        } else {
            presenter.getView().showError("删除失败，请重新尝试！");
        }

    }

    @Override
    public void loadFailed(Throwable throwable) {
        // Transport failures reuse the status-failure message instead of the exception text.
        presenter.getView().showError("删除失败，请重新尝试！");
    }

}
