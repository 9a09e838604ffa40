/*
 * A static line with fields n, t and py, plus its directions (dires).
 */
package com.galbetra.ZhangChengTongBus.model;

import java.util.List;

import com.galbetra.app.bus.model.BaseModel;

public class StaticLine extends BaseModel {
	public String n;
	public String t;
	public String py;
	public List<StaticDirection> dires;
}
