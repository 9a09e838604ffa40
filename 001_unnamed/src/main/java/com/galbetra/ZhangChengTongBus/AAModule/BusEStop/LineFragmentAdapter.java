package com.galbetra.ZhangChengTongBus.AAModule.BusEStop;

/**
 * Holds the last nearby-stop request sent to the guide page.
 */
public class LineFragmentAdapter {
    /**
     * Static, so it is shared by every screen and lives as long as the process.
     */
    public static BusMinuteEntity requestPos = new BusMinuteEntity();
}
