/*
 * A static station record: fields n and py, plus its stops (stas).
 */
package com.galbetra.ZhangChengTongBus.model;

import java.util.List;

import com.galbetra.app.bus.model.BaseModel;

public class StaticStaion extends BaseModel {
	public String n;
	public String py;
	public List<StaticSimpleStation> stas;
}
