/*
 * Entry of StaticData.station that carries a StaticSimpleStation list and is saved through
 * StationDao.
 */
package com.galbetra.app.bus.model;

import java.util.List;

public class StaticStaion extends BaseModel {
	public String n;
	public String py;
	public String t;
	public List<StaticSimpleStation> stas;
}
