/*
 * Implements the message side of SetPasswdViewI for the password screen. Validation and result
 * texts appear as toasts using mContext, and loading shows or hides a dialog through
 * LoadingUIHelper. SetPasswdAty adds the result handling and button state.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.Second;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.androidapi.util.ToastUtil;

public abstract class SetPasswdMvp extends BaseAty implements SetPasswdViewI {
    @Override
    public void showPasswdEmpty() {
        ToastUtil.showToast(mContext, "密码不能为空");
    }

    @Override
    public void showPasswdNoMatch() {
        ToastUtil.showToast(mContext, "两次密码不一致");
    }


    @Override
    public void showSetPasswdSuccess() {
        ToastUtil.showToast(mContext, "设置密码成功");
    }

    /**
     * Shows the caller's text; SetPasswdAty passes the server's error message here.
     */
    @Override
    public void showSetPasswdFail(String msg) {
        ToastUtil.showToast(mContext, msg);
    }


    @Override
    public void showLoading(String msg) {
        LoadingUIHelper.showDialogForLoading(mContext, msg, true);
    }

    @Override
    public void hideLoading() {
        LoadingUIHelper.hideDialogForLoading();
    }

    @Override
    public void showNetError() {
        ToastUtil.showToast(mContext, "网络错误，请重试");
    }
}
