/*
 * Reminder settings that turn a choice index into a stored value: a refresh interval, a reminder
 * mode constant, and how many stops before arrival to remind. Each setter maps indexes from 0
 * upward and falls back to the first option for any other value.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class BusEstopSettings extends BaseModel {
	public static final int REMIND_TYPE_RING = 1;  //提醒方式：铃声
	public static final int REMIND_TYPE_Vibration = 2; //提醒方式：震动
	public static final int REMIND_TYPE_VibrationAndRing = 3; //提醒方式：震动加铃声
	public static final int REMIND_TYPE_NONE = 4; //提醒方式：不提醒
	
	/**
	 * Stays 0 until setRefreshInterval is called; after that it is 5000, 10000 or 30000.
	 */
	public int refreshInterval = 0;  //刷新时间 
	public int remindType = 0;   //提醒方式：即时响铃或者震动等
	public int remindArriveNum = 0;  //车上停留几站时开始提醒
	
	public void setRefreshInterval(int vaule) {
		switch (vaule) {
		case 0:
			refreshInterval = 5000;
			break;
		case 1:
			refreshInterval = 10000;
			break;
		case 2:
			refreshInterval = 30000;
			break;

		default:
			refreshInterval = 5000;
			break;
		}
	}
	
	public void setRemindType(int value) {
		switch (value) {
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

		// Out-of-range indexes, such as -1 or 7, fall back to ring.
		default:
			remindType = REMIND_TYPE_RING;
			break;
		}
	}
	
	public void setRemindArriveNum(int value) {
		switch (value) {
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
			// Index 3 gives 5, not 4, so the value is not always the index plus one.
			remindArriveNum = 5;
			break;
		default:
			remindArriveNum = 1;
			break;
		}
	}
	
}
