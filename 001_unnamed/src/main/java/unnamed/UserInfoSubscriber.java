/*
 * Drives the login view through a user-info stream: onStart shows a logging-in message, each
 * UserAccountBean goes to the view's loadUserInfo, and completion or error hides the loading
 * indicator. An error is printed, and no network-error display is shown.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;

import rx.Subscriber;

public class UserInfoSubscriber extends Subscriber<UserInfoRevRepo.UserAccountBean> {

    final LoginPresenterImp presenter;

    public UserInfoSubscriber(final LoginPresenterImp a) {
        super();
        presenter = a;
    }

    @Override
    public void onNext(final UserInfoRevRepo.UserAccountBean userInfo) {
        handleUserInfo(userInfo);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A Chinese logging-in notice shown while the user info loads.
        String message = "正在登录";
        LoginPresenterImp.getView(presenter).showLoading(message);
    }

    @Override
    public void onCompleted() {
        LoginPresenterImp.getView(presenter).hideLoading();
    }

    @Override
    public void onError(final Throwable e) {
        e.printStackTrace();
        LoginPresenterImp.getView(presenter).hideLoading();
    }

    public void handleUserInfo(final UserInfoRevRepo.UserAccountBean userInfo) {
        LoginPresenterImp.getView(presenter).loadUserInfo(userInfo);
    }

}
