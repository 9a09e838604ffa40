package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

/**
 * A country of the city list, with its provinces.
 */
public class Country extends BaseModel {
	/**
	 * Null when the reply has no "province" key.
	 */
	public List<Province> province;
}
