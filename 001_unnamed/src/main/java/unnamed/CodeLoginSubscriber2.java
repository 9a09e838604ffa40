/*
 * Receives the result of a code-login request and reports it to the presenter's view. Completion
 * and error both re-enable the click and hide the loading indicator. An error also prints the
 * stack trace and shows a network-error message.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;

import rx.Subscriber;

public class CodeLoginSubscriber2 extends Subscriber {

    final CodeLoginPresenterImp presenter;

    public CodeLoginSubscriber2(CodeLoginPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.setClickEnable(true);
        presenter.view.hideLoading();
    }

    public void onLoginResult(CodeLoginRevRepo token) {
        presenter.view.codeLoginResult(token);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.setClickEnable(true);
        presenter.view.showNetError();
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(Object object) {
        // Each item is cast to CodeLoginRevRepo, so any other type fails here with a
        // ClassCastException.
        onLoginResult((CodeLoginRevRepo) object);
    }
}
