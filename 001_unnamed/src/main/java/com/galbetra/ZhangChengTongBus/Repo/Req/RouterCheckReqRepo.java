package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Asks for the city's own Wi-Fi routers.
 */
public class RouterCheckReqRepo extends BaseRepo {
    /**
     * The only field of this request; it stays null until setCityCode is called.
     */
    private String cityCode;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
