package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.galbetra.AppStart;

/**
 * Start data of the older API (StartFirst.ashx / StartRecord.ashx), with the ad switch.
 */
public class NewAppStart extends AppStart {
    /**
     * The ad switch exactly as the server sends it, kept as a string.
     */
    public String ad;
}
