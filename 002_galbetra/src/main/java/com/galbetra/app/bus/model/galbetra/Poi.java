/*
 * A point of interest whose summary and address start empty rather than null, while the other
 * fields start null.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Poi extends BaseModel {

	public String summary="";
	public String addr="";
	public double[] pos;
	public String souceid;
	public String area;
	public List<String> tel;
}
