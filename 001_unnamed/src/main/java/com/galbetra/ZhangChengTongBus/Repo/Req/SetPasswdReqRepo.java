/*
 * Request body that sets an account's password, carrying the user id with the password and its
 * repeated entry; nothing here compares the two, and the class has setters only.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Sets the password of a newly registered account.
 */
public class SetPasswdReqRepo extends BaseRepo {
    private String userId;
    private String password;
    private String rePassword;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRePassword(String rePassword) {
        this.rePassword = rePassword;
    }
}
