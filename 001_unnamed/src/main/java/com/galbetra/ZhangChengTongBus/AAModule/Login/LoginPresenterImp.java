/*
 * Login presenter that starts two Rx pipelines and keeps a Subscription for each so it can cancel
 * them. socialLogin hands the social account fields to the model and sends the result to
 * SocialLoginSubscriber. loadUserInfo passes the stored token through fetch, save and user-info
 * steps and ends in UserInfoSubscriber. Those helpers receive this presenter and reach the view
 * and model through the static accessors. Calling onDestory cancels both pipelines.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.MyApplication;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import unnamed.TokenFetchFunc;
import unnamed.TokenSaveFunc;
import unnamed.UserInfoFetchFunc;
import unnamed.UserInfoSubscriber;
import unnamed.SocialLoginSubscriber;

public class LoginPresenterImp {
    private static final String logTag = LoginPresenterImp.class.getSimpleName();
    private LoginModelImp model;
    private LoginViewI view;
    private Subscription loginSubscription;
    private Subscription userInfoSubscription;
    public LoginPresenterImp(LoginViewI loginViewI) {
        this.view = loginViewI;
        model = new LoginModelImp();
    }

    public void socialLogin(Context context, String type, String openId,
                            String accessToken, String nickName, String avatar, String unionId) {
        // Cancels any login still in flight, so after repeated taps only the newest request can
        // reach the view.
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        loginSubscription = model.socialLoginWithPicture(context, type, openId, accessToken, nickName, avatar, unionId)
                .subscribe(new SocialLoginSubscriber(this));
    }

    public void loadUserInfo(String userId) {

        if (null != userInfoSubscription) {
            userInfoSubscription.unsubscribe();
        }

        // getToken is read right away on the caller's thread, because just takes a ready value.
        // Only the later steps move to the new thread from subscribeOn, and this chain adds no
        // observeOn.
        userInfoSubscription =
                Observable.just(MyApplication.getToken())
                        .flatMap(new TokenFetchFunc(this))
                        .map(new TokenSaveFunc(this))
                        .flatMap(new UserInfoFetchFunc(this, userId))
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new UserInfoSubscriber(this));

    }

    /**
     * Static accessors expose the private fields to the helper classes that are handed this
     * presenter.
     */
    public static LoginViewI getView(LoginPresenterImp loginPresenterImp) {
        return loginPresenterImp.view;
    }

    public static LoginModelImp getModel(LoginPresenterImp loginPresenterImp) {
        return loginPresenterImp.model;
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * After unsubscribing, neither pipeline delivers further results to the view.
     */
    public void onDestory() {
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
    }
}
