/*
 * Callbacks the presenter side uses to drive the screen: enabling buttons, reporting the bind
 * result with an error code and message, and get-code outcome toasts.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BindPhone;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;

public interface BindPhoneViewI extends BaseInterface {
    void setGetCodeEnable(boolean enable);

    void bindPhoneCompelete(boolean isSuccess,String errorCode, String errorMsg);

    void setBindEnable(boolean enable);

    void showGetCodeSuccess();

    void showGetCodeFail();
}
