/*
 * Holds a located station with its lines, arrival station lists, and nested lists for other lines.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class StationList extends BaseModel{
	
	//获取定位公交
	public Station sta;
	public List<Line> line;
	
	//获取到站信息
	public List<Station> stas;
	public List<Station> staionlist;
	public List<StationList> otherLines;
	
}
