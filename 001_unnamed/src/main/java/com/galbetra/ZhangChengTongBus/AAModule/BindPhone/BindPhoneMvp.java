/*
 * An abstract screen base that implements the two get-code toasts of BindPhoneViewI with the
 * inherited showToast.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BindPhone;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseAtyMvp;

public abstract class BindPhoneMvp extends BaseAtyMvp implements BindPhoneViewI {
    @Override
    public void showGetCodeSuccess() {
        showToast("发送验证码成功");
    }

    @Override
    public void showGetCodeFail() {
        showToast("发送验证码失败");
    }
}
