/*
 * Validates the two password entries and, if they pass, sends them through SetPasswdModelImp with
 * a subscriber built from this presenter.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.Second;

import android.text.TextUtils;

import com.galbetra.androidapi.secre.MD5;

import unnamed.SetPasswdSubscriber;

public class SetPasswdPresenterImp {

    public SetPasswdViewI setPasswdView;
    SetPasswdModelImp setPasswdModel;

    public SetPasswdPresenterImp(SetPasswdViewI setPasswdView) {
        this.setPasswdView = setPasswdView;
        setPasswdModel = new SetPasswdModelImp();
    }


    /**
     * The checks run in order. A pass of '' or null shows the empty message, and 'abc' with a
     * repass of 'abd' or null shows the mismatch message. Only equal, non-empty values are run
     * through MD5.set and sent with userId.
     */
    public void setPasswd(String userId, String pass, String repass) {
        if (TextUtils.isEmpty(pass)) {
            setPasswdView.showPasswdEmpty();
        } else if (!pass.equals(repass)) {
            setPasswdView.showPasswdNoMatch();
        } else {
            setPasswdModel
                    .setPasswd(userId, MD5.set(pass), MD5.set(repass))
                    .subscribe(new SetPasswdSubscriber(this));

        }
    }
}
