/*
 * Passes the result of a verification-code request to the password-update view. On error it also
 * shows a network-error message. The send-code control is re-enabled when the stream ends, whether
 * it completes or fails.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

import rx.Subscriber;

public class GetCodeSubscriber3 extends Subscriber {
    final UpdatePasswdPresenterImp presenter;

    public GetCodeSubscriber3(UpdatePasswdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object revRepo) {
        handleResult((GetCodeRevRepo) revRepo);
    }

    @Override
    public void onCompleted() {
        // Re-enabling happens in both terminal callbacks, so it follows the end of the request
        // rather than each onNext.
        presenter.view.setSendCodeEnable(true);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.setSendCodeEnable(true);
        presenter.view.showNetError();
    }

    public void handleResult(GetCodeRevRepo revRepo) {
        presenter.view.getCodeResult(revRepo);
    }
}
