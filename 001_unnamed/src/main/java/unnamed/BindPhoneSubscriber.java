/*
 * Rx subscriber for the phone-binding request that passes each reply, or a failure, to the
 * presenter's view.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.BindPhone.BindPhonePresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

import rx.Subscriber;

/**
 * Hands the bind result to the screen, which closes on success or shows the server's error.
 */
public class BindPhoneSubscriber extends Subscriber<BaseRevRepo> {
    final BindPhonePresenterImp presenter;

    public BindPhoneSubscriber(BindPhonePresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseRevRepo rev) {
        // Success flag, error code and error message go through unchanged; the view decides what
        // to show.
        BindPhonePresenterImp.getView(presenter).bindPhoneCompelete(rev.isSuccess(), rev.getErrCode(), rev.getErrMsg());
    }

    @Override
    public void onCompleted() {
    }

    /**
     * onError ends the stream, so a failed request reaches only showNetError, never
     * bindPhoneCompelete.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        BindPhonePresenterImp.getView(presenter).showNetError();
    }
}
