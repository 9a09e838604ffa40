/*
 * Lists what the registration presenter may ask of its screen: enabling or disabling the two
 * buttons, receiving the two server responses, and showing toasts, loading state or a network
 * error. RegisterMvp implements the message methods and RegisterAty the rest.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.First;

import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

public interface RegisterViewI {
    public void setSendCodeEnable(boolean enable);

    public void setClickEnable(boolean enable);

    public void getCodeResult(GetCodeRevRepo repo);

    public void codeLoginResult(CodeLoginRevRepo repo);

    public void showRegisterSuccess();

    public void showRegisterFail(String msg);

    public void showSendCodeSuccess();

    public void showSendCodeFail(String msg);

    public void showLoading(String msg);

    public void hideLoading();

    public void showNetError();

}
