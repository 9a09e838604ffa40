/*
 * Drives the login view through a social-account login stream: onStart shows a loading message,
 * each result goes to the view's getLoginUserId, and completion or error hides the loading
 * indicator, with errors also printed and shown as a network error.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;

import rx.Subscriber;

public class SocialLoginSubscriber extends Subscriber<SocialAccountLoginRevRepo> {

    final LoginPresenterImp presenter;

    public SocialLoginSubscriber(final LoginPresenterImp a) {
        super();
        presenter = a;
    }

    @Override
    public void onNext(final SocialAccountLoginRevRepo loginResult) {
        handleLoginResult(loginResult);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A Chinese loading notice shown while the login runs.
        String message = "努力加载中...";
        LoginPresenterImp.getView(presenter).showLoading(message);
    }

    @Override
    public void onCompleted() {
        Log.i(LoginPresenterImp.getLogTag(), "onCompleted: login complete");
        LoginPresenterImp.getView(presenter).hideLoading();
    }

    @Override
    public void onError(final Throwable e) {
        e.printStackTrace();
        LoginPresenterImp.getView(presenter).hideLoading();
        LoginPresenterImp.getView(presenter).showNetError();
    }

    public void handleLoginResult(final SocialAccountLoginRevRepo loginResult) {
        LoginPresenterImp.getView(presenter).getLoginUserId(loginResult);
    }

}
