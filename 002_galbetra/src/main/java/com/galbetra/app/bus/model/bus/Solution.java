/*
 * One route option: a full line list, two section lists with their text forms, a type, and the
 * switch point's id and name.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Solution extends BaseModel{
	public List<Line> line;
	public List<Line> section1;
	public List<Line> section2;
	public String strSection;
	public String strSection1;
	public String strSection2;
	public String type;
	public int switch_id;
	public String switch_name;
	public String sectionSort;
}
