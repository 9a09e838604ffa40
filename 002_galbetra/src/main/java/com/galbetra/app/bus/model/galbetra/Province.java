/*
 * A province code with the cities it contains.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Province extends BaseModel{
	public String code;
	public List<City> city;
}
