/*
 * Reports a password-change request to the setPasswdView of SetPasswdPresenterImp. Loading is
 * shown when the subscription starts, each StatusRevRepo goes to setPasswdSuccess, and loading is
 * hidden when the stream completes or fails, with a network error added on failure.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Register.Second.SetPasswdPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Base.StatusRevRepo;

import rx.Subscriber;

public class SetPasswdSubscriber extends Subscriber {

    final SetPasswdPresenterImp presenter;

    public SetPasswdSubscriber(SetPasswdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object statusRepo) {
        // Each item must be a StatusRevRepo, and it is passed on without its status being checked
        // here.
        handlePasswdResult((StatusRevRepo) statusRepo);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.setPasswdView.showLoading("正在修改密码");
    }

    @Override
    public void onCompleted() {
        presenter.setPasswdView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.setPasswdView.hideLoading();
        presenter.setPasswdView.showNetError();
    }

    //Logic

    public void handlePasswdResult(StatusRevRepo statusRevRepo) {
        presenter.setPasswdView.setPasswdSuccess(statusRevRepo);
    }
}
