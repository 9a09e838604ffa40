/*
 * Sits between RegisterViewI and RegisterModeImp: each action first disables the matching button
 * on the view, then subscribes a subscriber built with this presenter to the model's Observable.
 * The view field is public, so those subscribers can reach the screen through the presenter.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.First;

import unnamed.CodeLoginSubscriber3;
import unnamed.GetCodeSubscriber4;

public class RegisterPresenterImp {
    public RegisterViewI registerView;
    RegisterModeImp registerModel;

    public RegisterPresenterImp(RegisterViewI registerView) {
        this.registerView = registerView;
        registerModel = new RegisterModeImp();
    }

    public void sendCode(String user) {
        registerView.setSendCodeEnable(false);
        registerModel.getCode(user).subscribe(new GetCodeSubscriber4(this));
    }

    public void isValidCode(String code) {

    }

    /**
     * Disabling next before the request means repeated taps start no further login until something
     * enables the button again.
     */
    public void codeLogin(String phone, String code) {
        registerView.setClickEnable(false);
        registerView.showLoading("正在注册");
        registerModel.codeLogin(phone, code).subscribe(new CodeLoginSubscriber3(this));
    }
}
