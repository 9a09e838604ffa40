/*
 * Checks the user's input, showing a toast and stopping at the first empty value. Valid input is
 * passed to the model, and a subscriber object is subscribed to the returned Observable. Each
 * subscriber receives this presenter and reaches the view through the static getView.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BindPhone;

import android.text.TextUtils;

import unnamed.BindPhoneSubscriber;
import unnamed.GetCodeSubscriber5;

public class BindPhonePresenterImp {
    private BindPhoneViewI view;
    private BindPhoneModelImp model;

    // Gives the subscribers outside this package access to the view
    public static BindPhoneViewI getView(BindPhonePresenterImp presenter) {
        return presenter.view;
    }

    public BindPhonePresenterImp(BindPhoneViewI viewI) {
        this.view = viewI;
        model = new BindPhoneModelImp();
    }

    public void getCode(String phone) {
        // A null or empty phone shows a toast and sends no request.
        if (TextUtils.isEmpty(phone)) {
            view.showToast("账号不能为空");
        } else {
            model.getCode(phone).subscribe(new GetCodeSubscriber5(this));
        }
    }

    public void bindPhone(String phone, String userId, String code) {
        // Checks run in the order phone, userId, code, and only the first empty one is reported.
        // For example, an empty phone and an empty code show only the phone message.
        if (TextUtils.isEmpty(phone)) {
            view.showToast("账号不能为空");
        } else if (TextUtils.isEmpty(userId)) {
            view.showToast("系统异常，请重新绑定");
        } else if (TextUtils.isEmpty(code)) {
            view.showToast("验证码不能为空");
        } else {
            model.bindPhone(phone, userId, code)
                    .subscribe(new BindPhoneSubscriber(this));
        }
    }

}
