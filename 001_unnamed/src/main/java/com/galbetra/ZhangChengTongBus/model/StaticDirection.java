/*
 * One direction of a static line: price, dire, its stops (stas) and a time array.
 */
package com.galbetra.ZhangChengTongBus.model;

import java.util.List;

import com.galbetra.app.bus.model.BaseModel;

public class StaticDirection extends BaseModel {
	public String price;
	public String dire;
	public List<StaticSimpleStation> stas;
	public String[] time;
}
