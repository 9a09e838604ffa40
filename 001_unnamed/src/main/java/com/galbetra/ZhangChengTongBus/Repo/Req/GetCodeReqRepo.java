package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Asks for an SMS code; sendType tells what it is for ("BindPhone", "ForgetPassword", or none).
 */
public class GetCodeReqRepo extends BaseRepo {
    private String phone;
    private String sendType;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Left unset, it is the "none" case above.
     */
    public void setSendType(String sendType) {
        this.sendType = sendType;
    }
}
