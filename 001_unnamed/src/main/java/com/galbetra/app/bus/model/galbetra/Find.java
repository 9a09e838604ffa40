package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

/**
 * A group of the city's services on the Find tab.
 */
public class Find extends BaseModel {
	/**
	 * Null when the reply has no "list" key; check before iterating.
	 */
	public List<FindDetail> list;
}
