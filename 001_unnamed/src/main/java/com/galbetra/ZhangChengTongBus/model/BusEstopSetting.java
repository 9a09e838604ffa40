/*
 * Stores arrival-reminder settings by turning zero-based option indexes into saved values: a
 * refresh interval in milliseconds, a reminder-type constant and a stop count. Each setter maps
 * indexes 0 to 3 and treats any other index like index 0.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

/**
 * <p/>
 * models:到站提醒设置类
 */

public class BusEstopSetting extends BaseModel {
    public int refreshInterval;     //刷新间隔
    public int remindType;          //提醒方式
    public int remindArriveNum;     //提醒站数

    /**
     * The constants run from 1 to 4, so a remindType of 0 means setRemindType has not been called
     * yet.
     */
    public final static int REMIND_TYPE_RING = 1;
    public final static int REMIND_TYPE_Vibration = 2;
    public final static int REMIND_TYPE_VibrationAndRing = 3;
    public final static int REMIND_TYPE_NONE = 4;


    /**
     * Index 2 gives 15 * 1000 = 15000 ms, while -1 or 4 fall back to 5000 ms.
     */
    public void setRefreshInterval(int interval) {
        switch (interval) {
            case 0:
                refreshInterval = 5 * 1000;  //单位为豪秒
                break;
            case 1:
                refreshInterval = 10 * 1000;
                break;
            case 2:
                refreshInterval = 15 * 1000;
                break;
            case 3:
                refreshInterval = 20 * 1000;
                break;
            default:
                refreshInterval = 5 * 1000;
                break;

        }
    }

    /**
     * Each index maps to the constant one above it, so 2 stores 3, vibration and ring; an
     * out-of-range index stores REMIND_TYPE_RING.
     */
    public void setRemindType(int type) {
        switch (type) {
            case 0:
                remindType = REMIND_TYPE_RING;
                break;
            case 1:
                remindType = REMIND_TYPE_Vibration;
                break;
            case 2:
                remindType = REMIND_TYPE_VibrationAndRing;
                break;
            case 3:
                remindType = REMIND_TYPE_NONE;
                break;
            default:
                remindType = REMIND_TYPE_RING;
                break;
        }
    }

    /**
     * The steps are not linear: index 3 stores 5 stops, not 4.
     */
    public void setRemindArriveNum(int remind) {
        switch (remind) {
            case 0:
                remindArriveNum = 1;
                break;
            case 1:
                remindArriveNum = 2;
                break;
            case 2:
                remindArriveNum = 3;
                break;
            case 3:
                remindArriveNum = 5;
                break;
            default:
                remindArriveNum = 1;
                break;
        }
    }
}
