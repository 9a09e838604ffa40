/*
 * Passes the password-update response to the view and then restores the view. On completion it
 * re-enables clicks and hides loading. On error it does the same and also shows a network-error
 * message.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UpdatePasswordRevRepo;

import rx.Subscriber;

public class UpdatePasswordSubscriber extends Subscriber {
    final UpdatePasswdPresenterImp presenter;

    public UpdatePasswordSubscriber(UpdatePasswdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        UpdatePasswordRevRepo revRepo = (UpdatePasswordRevRepo) o;
        handleResult(revRepo);
    }

    @Override
    public void onCompleted() {
        presenter.view.setClickEnable(true);
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Clicks are re-enabled and loading is hidden on both completion and error, so the view
        // returns to its idle state either way.
        presenter.view.setClickEnable(true);
        presenter.view.showNetError();
        presenter.view.hideLoading();
    }

    public void handleResult(UpdatePasswordRevRepo revRepo) {
        presenter.view.updatePasswd(revRepo);
    }
}
