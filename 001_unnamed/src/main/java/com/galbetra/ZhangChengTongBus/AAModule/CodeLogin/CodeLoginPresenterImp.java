/*
 * Presenter that disables the relevant button on the view, then subscribes to the model's
 * observable with a subscriber built around this presenter.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import unnamed.GetCodeSubscriber2;
import unnamed.CodeLoginSubscriber2;

public class CodeLoginPresenterImp {

    /**
     * Public so that subscribers given this presenter can reach the view.
     */
    public CodeLoginViewI view;
    CodeLoginModelImp model;

    public CodeLoginPresenterImp(CodeLoginViewI loginView) {
        view = loginView;
        model = new CodeLoginModelImp();
    }

    public void sendCode(String phone) {
        // The get-code button is turned off before the request starts, and nothing in this method
        // turns it back on.
        view.setSendCodeEnable(false);

        model.getCode(phone).subscribe(new GetCodeSubscriber2(this));
    }

    public void codeLogin(String phone,String code){
        // Both login calls to the view happen before the subscription, so the button is off while
        // the request is in flight.
        view.setClickEnable(false);
        view.showLoading("正在登陆");
        model.codeLogin(phone,code).subscribe(new CodeLoginSubscriber2(this));
    }

    public void isValidCode(String code){

    }


}
