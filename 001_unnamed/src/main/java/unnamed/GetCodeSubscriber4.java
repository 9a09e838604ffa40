/*
 * Handles the reply to a get-code request for RegisterPresenterImp. Each result goes to
 * registerView.getCodeResult, and the send-code control is re-enabled whether the stream completes
 * or fails. A network error is shown only on failure.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Register.First.RegisterPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

import rx.Subscriber;

public class GetCodeSubscriber4 extends Subscriber {
    final RegisterPresenterImp presenter;

    public GetCodeSubscriber4(RegisterPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object codeRepo) {
        // Each emitted item must be a GetCodeRevRepo, or the cast throws.
        handleCodeResult((GetCodeRevRepo) codeRepo);
    }

    @Override
    public void onCompleted() {
        presenter.registerView.setSendCodeEnable(true);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.registerView.setSendCodeEnable(true);
        presenter.registerView.showNetError();
    }

    //Logic
    public void handleCodeResult(GetCodeRevRepo getCodeRevRepo) {
        presenter.registerView.getCodeResult(getCodeRevRepo);
    }

}
