/*
 * Request listener that hands results and failures to the presenter's view.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.NewMvpView;
import com.galbetra.ZhangChengTongBus.biz.OnRequestListener;
import com.galbetra.ZhangChengTongBus.mvp.SmsMvpPresenter;

public class SmsRequestListener implements OnRequestListener {
    final SmsMvpPresenter presenter;

    public SmsRequestListener(SmsMvpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // Loading is shown and hidden around initData within the same call, and the view must be a
        // NewMvpView or the cast throws ClassCastException.
        presenter.mView.showLoading();
        ((NewMvpView) presenter.mView).initData(object);
        presenter.mView.hideLoading();
    }

    @Override
    public void onFailed(Throwable e) {
        presenter.mView.showMessage(e.getMessage() + "error");
        presenter.mView.failedLoading(e);
    }
}
