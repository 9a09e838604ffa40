/*
 * Passes the raw response object unchanged to the view's changeStatus, leaving any casting to the
 * view; a failed request is ignored and changes nothing on screen.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;

public class ChangeStatusCallback implements IDataRequestListener {
    private final CirclePresenter presenter;

    public ChangeStatusCallback(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadSuccess(Object object) {
        presenter.getView().changeStatus(object);
    }

    @Override
    public void loadFailed(Throwable throwable) {
    }

}
