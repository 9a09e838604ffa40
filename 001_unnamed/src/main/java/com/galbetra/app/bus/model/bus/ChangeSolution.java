package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

/**
 * Transfer plans between two stations (search/switch2.json): the plans, and in extend the lines
 * and stations they name by id.
 */
public class ChangeSolution extends BaseModel {
	/**
	 * Field names are the JSON keys Gson fills; renaming one breaks parsing.
	 */
	public int fromstaid;
	public int tostaid;
	public int solution_count;
	public List<Solution> solution;
	public Extend extend;
}
