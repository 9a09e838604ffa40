/*
 * Result linking a from and a to stop by name and id, with a total count, extra data and a
 * solution list.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class ChangeList extends BaseModel{
	public String from;
	public String to;
	public int from_id;
	public int to_id;
	public int total_count;
	public Extend extend;
	public List<Solution> solution;
}
