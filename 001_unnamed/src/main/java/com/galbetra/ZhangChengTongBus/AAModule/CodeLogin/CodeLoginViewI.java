/*
 * Callbacks a code-login screen implements: enabling its send-code and click controls, receiving
 * the get-code and login replies, and showing loading, success, failure and network-error states.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

public interface CodeLoginViewI {
    void setSendCodeEnable(boolean enable);

    void setClickEnable(boolean enable);

    void getCodeResult(GetCodeRevRepo result);

    void codeLoginResult(CodeLoginRevRepo result);

    void showCodeLoginSuccess();

    void showCodeLoginFail(String msg);

    void showSendCodeSuccess();

    void showSendCodeFail(String msg);

    void showLoading(String msg);

    void hideLoading();

    void showNetError();
}
