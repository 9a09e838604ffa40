/*
 * Request body for password login: the login id and the hashed password, sent together with the
 * device IMEI and the Wi-Fi MAC address. Each field has only a setter.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Password login; the password is already MD5-hashed.
 */
public class LoginReqRepo extends BaseRepo {
    private String loginId;
    private String password;
    private String IMEI;
    private String wifiMac;

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }
}
