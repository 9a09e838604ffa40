/*
 * Parsed static city data: every line and every station.
 */
package com.galbetra.ZhangChengTongBus.model;

import java.util.List;

import com.galbetra.app.bus.model.BaseModel;

public class StaticData extends BaseModel {
	public List<StaticLine> line;
	public List<StaticStaion> station;
}
