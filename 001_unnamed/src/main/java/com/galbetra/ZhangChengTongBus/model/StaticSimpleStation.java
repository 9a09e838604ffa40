/*
 * A stop inside a direction or a station: field m plus a gps array.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

public class StaticSimpleStation extends BaseModel {
	public String m;
	public double[] gps;
}
