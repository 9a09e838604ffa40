/*
 * Start and end of a time window, both kept as strings.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class ScreenTime extends BaseModel{
	public String start;
	public String end;
}
