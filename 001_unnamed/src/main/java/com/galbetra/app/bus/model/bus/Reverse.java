package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

/**
 * The opposite direction of a line: its line id and the matching station id (0 when none).
 */
public class Reverse extends BaseModel {
	public int lid;
	/**
	 * Gson also leaves an int at 0 when its key is absent.
	 */
	public int sid;
}
