/*
 * Receives the result of a request for a code and hands each GetCodeRevRepo to the view's
 * getCodeResult. Completion and error both re-enable the send-code control. An error also prints
 * the stack trace and shows a network-error message.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

import rx.Subscriber;

public class GetCodeSubscriber2 extends Subscriber {

    final CodeLoginPresenterImp presenter;

    public GetCodeSubscriber2(CodeLoginPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.setSendCodeEnable(true);
    }

    public void onCodeResult(GetCodeRevRepo repo) {
        presenter.view.getCodeResult(repo);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.setSendCodeEnable(true);
        presenter.view.showNetError();
    }

    @Override
    public void onNext(Object object) {
        onCodeResult((GetCodeRevRepo) object);
    }
}
