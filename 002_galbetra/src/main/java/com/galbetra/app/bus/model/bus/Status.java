/*
 * Vehicle status at one stop position; getEstopNum counts the vehicles and gives 0 when the list
 * is null.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Status extends BaseModel{
	public int sno;
	public int num;
	public int stop;
	public int ESTOP_SNO = 0;	// 用来区别停靠类型（辅助到站提醒）
	public String dis;
	public List<Vehicle> vehicle;
	
	
	public int getEstopNum(){
		if (vehicle == null) {
			return 0;
		}
		return vehicle.size();
	}
}
