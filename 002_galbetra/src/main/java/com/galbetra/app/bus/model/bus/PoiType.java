/*
 * Place category with a code, a URL and a selection flag that defaults to false.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

/**
 * POI分类信息
 *
 */
public class PoiType extends BaseModel{
	private static final long serialVersionUID = 7251389701708359730L;
	public String code;
	public String url;
	public boolean isSelected;
	
}
