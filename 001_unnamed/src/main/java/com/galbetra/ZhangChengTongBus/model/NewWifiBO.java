package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

/**
 * One of the city's own Wi-Fi access points: its SSID and gateway id (the BSSID).
 */
public class NewWifiBO extends BaseModel {
    private String apName;
    /**
     * Compared case-insensitively with the server's gateway ids in ApiUtils.combineList; a null
     * value never matches.
     */
    private String gwId;

    public String getApName() {
        return apName;
    }

    public void setApName(String apName) {
        this.apName = apName;
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }
}
