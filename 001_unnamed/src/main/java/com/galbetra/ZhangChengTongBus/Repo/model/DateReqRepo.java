/*
 * Request body for the working-day calendar with two keys, a region code and a line code; each is
 * set by its own setter and stays null until then.
 */
package com.galbetra.ZhangChengTongBus.Repo.model;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Asks for the working-day calendar; ObsBaseUtil.getWorkingDay(regionCode, lineCode) fills it.
 */
public class DateReqRepo extends BaseRepo {
    private String regionCode;
    private String lineCode;

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }
}
