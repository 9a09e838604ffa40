/*
 * Entry of StaticData.line that carries its StaticDirection list in dires and is saved through
 * LineDao.
 */
package com.galbetra.app.bus.model;

import java.util.List;

public class StaticLine extends BaseModel {
	public String n;
	public String t;
	public String py;
	public List<StaticDirection> dires;
}
