/*
 * Checks the password input on the client before asking UpdatePasswdModeImp to call the server.
 * Each result goes to a subscriber built around this presenter.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import android.text.TextUtils;

import unnamed.GetCodeSubscriber3;
import unnamed.UpdatePasswordSubscriber;

public class UpdatePasswdPresenterImp {
    UpdatePasswdModeImp model;
    public UpdatePasswdViewI view;

    public UpdatePasswdPresenterImp(UpdatePasswdViewI view) {
        this.view = view;
        model = new UpdatePasswdModeImp();
    }

    public void isValidCode(String code) {

    }

    public void sendCode(String phone) {
        view.setSendCodeEnable(false);
        model.getCode(phone).subscribe(new GetCodeSubscriber3(this));
    }

    public void updatePasswd(String phone, String code, String password, String rePassword) {
        // Checks run in order and the first failure wins. "" is caught as empty before
        // isDigitsOnly runs, "123456" is rejected as digits only, and "abc123" with "abc124" fails
        // the match.
        if (TextUtils.isEmpty(password)) {
            view.showPasswdNoNull();
        } else if (TextUtils.isDigitsOnly(password)) {
            view.showPasswdInvalid();
        } else if (!password.equals(rePassword)) {
            view.showPasswdNoMatch();
        } else {
            // The submit button is disabled only after every check has passed.
            view.setClickEnable(false);
            view.showLoading("正在修改密码");
            model.updatePassword(phone,code,password,rePassword).subscribe(new UpdatePasswordSubscriber(this));
        }
    }
}
