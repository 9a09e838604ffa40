package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Binds a phone number to an account with an SMS code.
 */
public class BindPhoneReqRepo extends BaseRepo {
    private String phone;
    private String userId;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The SMS code asked for with sendType "BindPhone".
     */
    public void setCode(String code) {
        this.code = code;
    }
}
