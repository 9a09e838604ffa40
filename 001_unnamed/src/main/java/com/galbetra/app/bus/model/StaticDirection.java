/*
 * One entry of a StaticLine's dires list, with its price, stations and time strings.
 */
package com.galbetra.app.bus.model;

import java.util.List;

public class StaticDirection extends BaseModel {
	public String price;
	public String dire;
	public List<StaticSimpleStation> stas;
	public String[] time;
}
