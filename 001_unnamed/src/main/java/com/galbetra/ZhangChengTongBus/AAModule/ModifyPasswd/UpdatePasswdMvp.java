/*
 * Abstract activity base that gives UpdatePasswdViewI its toast feedback. It shows fixed messages
 * for success, validation and network errors, and the passed text for the two failure callbacks.
 * Concrete screens still supply the button switches and the two result handlers.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.androidapi.util.ToastUtil;

public abstract class UpdatePasswdMvp extends BaseAty implements UpdatePasswdViewI {

    @Override
    public void showUpdatePasswdSuccess() {
        ToastUtil.showToast(mContext, "密码修改成功");
    }

    @Override
    public void showUpdatePasswdFail(String msg) {
        // The text comes from the caller unchanged; UpdatePasswdAty passes it the ErrorEnum text.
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
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showPasswdNoMatch() {
        ToastUtil.showToast(mContext, "两次密码不一致");
    }

    @Override
    public void showPasswdNoNull() {
        ToastUtil.showToast(mContext, "密码不能为空");
    }

    @Override
    public void showNetError() {
        ToastUtil.showToast(mContext, "网络错误，请重试");
    }

    @Override
    public void showPasswdInvalid() {
        ToastUtil.showToast(mContext, "密码不能纯数字");
    }
}
