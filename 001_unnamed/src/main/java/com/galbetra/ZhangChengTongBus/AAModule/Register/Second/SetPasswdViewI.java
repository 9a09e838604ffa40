/*
 * Lists what the password presenter can ask of its screen: validation and result messages, a
 * loading dialog, a network-error notice, delivery of the server response, and toggling the submit
 * button.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.Second;

import com.galbetra.ZhangChengTongBus.Repo.Base.StatusRevRepo;

public interface SetPasswdViewI {

    public void showPasswdEmpty();

    public void showPasswdNoMatch();

    public void showSetPasswdSuccess();

    public void showSetPasswdFail(String msg);

    public void showLoading(String msg);

    public void hideLoading();

    public void showNetError();

    public void setPasswdSuccess(StatusRevRepo repo);

    public void setSetPasswdEnable(boolean enable);


}
