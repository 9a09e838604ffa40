/*
 * Holds the line and station lists that DownloadDBService saves to the database.
 */
package com.galbetra.app.bus.model;

import java.util.List;

public class StaticData extends BaseModel {
	public List<StaticLine> line;
	public List<StaticStaion> station;
}
