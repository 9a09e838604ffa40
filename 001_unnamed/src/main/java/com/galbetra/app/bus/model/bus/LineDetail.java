package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

/**
 * A line with its stations in running order.
 */
public class LineDetail extends BaseModel {
	public Line line;
	/**
	 * Gson keeps the reply's order, which is the line's running order.
	 */
	public List<Station> sta;
}
