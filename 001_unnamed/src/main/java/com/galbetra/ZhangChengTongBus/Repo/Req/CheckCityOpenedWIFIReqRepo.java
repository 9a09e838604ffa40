package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Body of the city Wi-Fi check.
 */
public class CheckCityOpenedWIFIReqRepo extends BaseRepo {
    private String cityCode;

    /**
     * The only field this body sets.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
