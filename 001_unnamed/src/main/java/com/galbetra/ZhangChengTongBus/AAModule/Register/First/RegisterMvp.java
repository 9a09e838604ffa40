/*
 * Supplies the message parts of RegisterViewI for the registration screen and leaves result
 * handling and button state to the subclass. Each message is a toast shown through ToastUtil with
 * the activity's mContext. The failure methods show whatever text they are given.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.First;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.androidapi.util.ToastUtil;

public abstract class RegisterMvp extends BaseAty implements RegisterViewI {

    /**
     * RegisterAty uses this as the request code when opening SetPasswdAty and checks it again in
     * onActivityResult.
     */
    public static final int RESULT_CODE_SETPASSWD = 125;

    @Override
    public void showRegisterSuccess() {
        ToastUtil.showToast(mContext, "注册成功");
    }

    @Override
    public void showRegisterFail(String msg) {
        ToastUtil.showToast(mContext, msg);
    }


    @Override
    public void showSendCodeSuccess() {
        ToastUtil.showToast(mContext, "发送验证码成功");
    }


    @Override
    public void showSendCodeFail(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showNetError() {
        ToastUtil.showToast(mContext, "网络错误，请重试");
    }
}
