/*
 * Request body that pairs a phone number with the SMS code sent to it; the fields are only set,
 * never read, in this class.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Login (or registration) with an SMS code.
 */
public class CodeLoginReqRepo extends BaseRepo {
    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
