/*
 * Compact direction with end stops, times, ids and position; latest holds -1 until a value is set.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class SimpleDire extends BaseModel{
	public String from;			// 起始站
	public String to;			// 终点站
	public String first_time;	// 首班时间
	public String last_time;	// 末班时间
	public int latest = -1;		// 距离当前站的距离
	public int sid;
	public int lid;
	public String[] pos;		// 站点经纬度
}
