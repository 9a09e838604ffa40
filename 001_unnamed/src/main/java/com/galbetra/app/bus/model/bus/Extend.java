package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

/**
 * The lines and stations that transfer plans refer to.
 */
public class Extend extends BaseModel {
	/**
	 * Gson leaves a list null when its key is absent from the reply.
	 */
	public List<Line> line;
	public List<Station> station;
}
