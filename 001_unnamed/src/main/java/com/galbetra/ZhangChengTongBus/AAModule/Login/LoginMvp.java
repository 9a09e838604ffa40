/*
 * Abstract activity base that implements the loading and error half of LoginViewI with a loading
 * dialog and toasts on mContext. A concrete login screen still has to supply getLoginUserId and
 * loadUserInfo.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.androidapi.util.ToastUtil;

public abstract class LoginMvp extends BaseAty implements LoginViewI {


    @Override
    public void showLoading(String message) {
        LoadingUIHelper.showDialogForLoading(mContext, message, true);
    }

    @Override
    public void hideLoading() {
        LoadingUIHelper.hideDialogForLoading();
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void showNetError() {
        // Fixed message, whatever the cause of the failure.
        ToastUtil.showToast(mContext, "网络错误，请重试");
    }
}
