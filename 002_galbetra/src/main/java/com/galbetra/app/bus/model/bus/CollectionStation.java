/*
 * Start and end stop record with ids, names, and coordinates kept as longitude and latitude
 * strings.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class CollectionStation extends BaseModel {
	private static final long serialVersionUID = 1798462218761332730L;
	
	public int startId;
	public String startName;
	public String startLon;
	public String startLat;
	public int endId;
	public String endName;
	public String endLon;
	public String endLat;

}
