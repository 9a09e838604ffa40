/*
 * Handles the reply to a code-login request for RegisterPresenterImp. Each result goes to
 * registerView.codeLoginResult, and when the stream ends either way the click is re-enabled and
 * the loading indicator hidden. A failure also shows the network error.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Register.First.RegisterPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;

import rx.Subscriber;

public class CodeLoginSubscriber3 extends Subscriber {
    final RegisterPresenterImp presenter;

    public CodeLoginSubscriber3(RegisterPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object codeLoginRepo) {
        // Each emitted item must be a CodeLoginRevRepo, or the cast throws ClassCastException.
        handleLoginResult((CodeLoginRevRepo) codeLoginRepo);
    }

    @Override
    public void onCompleted() {
        presenter.registerView.setClickEnable(true);
        presenter.registerView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Clicks are re-enabled on failure as well as on completion, so the user can try again.
        presenter.registerView.setClickEnable(true);
        presenter.registerView.showNetError();
        presenter.registerView.hideLoading();
    }

    //Logic
    public void handleLoginResult(CodeLoginRevRepo codeLoginRevRepo) {
        presenter.registerView.codeLoginResult(codeLoginRevRepo);
    }
}
