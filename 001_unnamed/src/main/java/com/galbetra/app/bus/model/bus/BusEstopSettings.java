/*
 * Holds the electronic stop-sign settings. Each setter takes a selection index rather than the
 * value itself and maps it to the stored value. An index outside the known range falls back to the
 * first option. The fields are public, so assigning them directly skips this mapping.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

/**
 * 电子站牌设置
 */
public class BusEstopSettings extends BaseModel {
	/**
	 * 定时刷新电子站牌时间
	 */
	public int refreshInterval;
	
	/**
	 * 提示到站类型，取值为 REMIND_TYPE_* 常量
	 */
	public int remindType;
	
	/**
	 * 到几站提示
	 */
	public int remindArriveNum;
	
	public static final int REMIND_TYPE_RING = 1;
	public static final int REMIND_TYPE_Vibration = 2;
	public static final int REMIND_TYPE_VibrationAndRing = 3;
	public static final int REMIND_TYPE_NONE = 4;
	
	/**
	 * @param refreshInterval index=0表示5秒；1表示10秒；2表示30秒
	 */
	public void setRefreshInterval(int refreshInterval) {
		// Index 0 gives 5000 ms, 1 gives 10000 and 2 gives 30000; any other index, including
		// negatives, gives 5000.
		switch (refreshInterval) {
		case 0:
			this.refreshInterval = 5 * 1000;
			break;
		case 1:
			this.refreshInterval = 10 * 1000;
			break;
		case 2:
			this.refreshInterval = 30 * 1000;
			break;
		default:
			this.refreshInterval = 5 * 1000;
			break;
		}
	}
	
	public void setRemindType(int remindType) {
		// Index 0..3 maps one step up onto constants 1..4, so index 0 stores RING (1) and index 3
		// stores NONE (4); unknown indexes store RING.
		switch (remindType) {
		case 0:
			this.remindType = REMIND_TYPE_RING;
			break;
		case 1:
			this.remindType = REMIND_TYPE_Vibration;
			break;
		case 2:
			this.remindType = REMIND_TYPE_VibrationAndRing;
			break;
		case 3:
			this.remindType = REMIND_TYPE_NONE;
			break;
		default:
			this.remindType = REMIND_TYPE_RING;
			break;
		}
	}
	
	public void setRemindArriveNum(int remindArriveNum) {
		// The scale is not linear: index 3 stores 5 stations, not 4; unknown indexes store 1.
		switch (remindArriveNum) {
		case 0:
			this.remindArriveNum = 1;
			break;
		case 1:
			this.remindArriveNum = 2;
			break;
		case 2:
			this.remindArriveNum = 3;
			break;
		case 3:
			this.remindArriveNum = 5;
			break;
		default:
			this.remindArriveNum = 1;
			break;
		}
	}
	

}
