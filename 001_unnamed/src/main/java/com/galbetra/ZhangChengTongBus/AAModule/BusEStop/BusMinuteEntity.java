package com.galbetra.ZhangChengTongBus.AAModule.BusEStop;

/**
 * The nearby-stop request handed to the guide page's nearbyStop(): p is the station asked about.
 */
public class BusMinuteEntity {
    /**
     * p starts null, so set it before reading its members.
     */
    public PBean p;

    public static class PBean {
        public String sdt;
        public int lid;
        public int ori_sta_id;
        public int line_id;
        public int orien;
    }
}
