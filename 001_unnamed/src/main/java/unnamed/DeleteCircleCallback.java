/*
 * Handles the reply to deleting a circle post. Status 1 removes the post by the id captured at
 * construction, any other status shows a fixed delete-failed message, and a transport failure
 * shows the exception's message.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;

public class DeleteCircleCallback implements IDataRequestListener {

    private final CirclePresenter presenter;
    private final String circleId;

    public DeleteCircleCallback(CirclePresenter presenter, String circleId) {
        this.presenter = presenter;
        this.circleId = circleId;
    }

    @Override
    public void loadSuccess(Object object) {
        ResponseBean bean = (ResponseBean) object;
        Log.e("返回", bean.toString());
        if (bean.getStatus() == 1) {
            // The view gets the id stored here, not one read from the reply.
            presenter.getView().update2DeleteCircle(circleId);
        } else {
            presenter.getView().showError("删除失败，请重试");
        }
    }

    @Override
    public void loadFailed(Throwable throwable) {
        presenter.getView().showError(throwable.getMessage());
    }

}
