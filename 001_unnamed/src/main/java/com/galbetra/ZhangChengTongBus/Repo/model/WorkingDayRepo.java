package com.galbetra.ZhangChengTongBus.Repo.model;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * One day of the holiday calendar. date is "yyyy-MM-dd" (compared as a string); type is "0" for a
 * working day, "1" for a weekend day and "2" for a holiday.
 */
public class WorkingDayRepo extends BaseRepo {
    /**
     * The format is zero-padded, so comparing two date strings gives calendar order.
     */
    private String date;
    private String type;

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
