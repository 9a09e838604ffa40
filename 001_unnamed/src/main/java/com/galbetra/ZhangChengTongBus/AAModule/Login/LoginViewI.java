/*
 * Callbacks the login pipelines use to drive the screen: loading and error feedback, the social
 * login result and the loaded user account.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;

public interface LoginViewI {
    void showLoading(String message);

    void hideLoading();

    void showError(String error);

    void showNetError();

    void getLoginUserId(SocialAccountLoginRevRepo result);

    void loadUserInfo(UserInfoRevRepo.UserAccountBean userAccountBean);
}
