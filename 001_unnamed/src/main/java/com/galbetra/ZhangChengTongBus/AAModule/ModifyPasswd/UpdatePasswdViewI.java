/*
 * Contract between the password-change presenter and its screen. It covers switches for the two
 * buttons, feedback for sending codes, saving and each validation failure, and two entry points
 * that receive the raw server results.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UpdatePasswordRevRepo;

public interface UpdatePasswdViewI {
    void setSendCodeEnable(boolean enable);

    void setClickEnable(boolean bool);

    void showSendCodeFail(String msg);

    void showSendCodeSuccess();

    void showUpdatePasswdFail(String msg);

    void showUpdatePasswdSuccess();

    void showLoading(String message);

    void hideLoading();

    void showPasswdNoMatch();

    void showPasswdNoNull();

    void showPasswdInvalid();

    void showNetError();

    void getCodeResult(GetCodeRevRepo result);
    
    void updatePasswd(UpdatePasswordRevRepo result);
}
