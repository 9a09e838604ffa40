/*
 * Request body for a password reset keyed by phone number and SMS code, with the new password
 * given twice. No hashing or comparison happens in this class, so callers must hash both passwords
 * before calling the setters.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Resets a forgotten password with an SMS code; both passwords are MD5-hashed.
 */
public class UpdatePasswordReqRepo extends BaseRepo {
    private String phone;
    private String code;
    private String password;
    private String rePassword;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRePassword(String rePassword) {
        this.rePassword = rePassword;
    }
}
