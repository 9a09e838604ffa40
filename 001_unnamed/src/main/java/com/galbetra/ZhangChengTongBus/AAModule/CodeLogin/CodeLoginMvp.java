/*
 * Base for the code-login view that turns the view callbacks into toasts using `mContext`. The
 * failure methods show whatever message they receive, and the success and network-error methods
 * show fixed text.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.androidapi.util.ToastUtil;

public abstract class CodeLoginMvp extends BaseAty implements CodeLoginViewI {
    @Override
    public void showCodeLoginSuccess() {
        ToastUtil.showToast(mContext, "登陆成功");
    }

    @Override
    public void showCodeLoginFail(String msg) {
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

    /**
     * `showLoading` and `hideLoading` are empty, so a loading call from the presenter has no
     * visible effect unless a subclass overrides them.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetError() {
        ToastUtil.showToast(mContext, "网络错误，请重试");
    }
}
