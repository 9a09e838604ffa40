package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

/**
 * The city's hot searches: station names.
 */
public class SearchHistory extends BaseModel {
	/**
	 * Kept in reply order; null when the "stas" key is absent.
	 */
	public String[] stas;
}
