/*
 * Holds the country list and an MD5 string sent with it.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class CityList extends BaseModel{
	public List<Country> country;
	public String valid_md5;
}
