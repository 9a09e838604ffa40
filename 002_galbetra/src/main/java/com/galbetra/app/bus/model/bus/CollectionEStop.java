/*
 * Saved stop-reminder record naming a line with its direction and one station on it; both filling
 * constructors fix the category to type_estop. The direction is appended to the line name, either
 * from the first and last stations of a list or from the given from and to names.
 */
package com.galbetra.app.bus.model.bus;

import android.text.TextUtils;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class CollectionEStop extends BaseModel {
	public int _id;
	public String lineName;
	public int lineId;
	public int stationId;
	public String stationName;
	
	public CollectionEStop() {
	}
	
	public CollectionEStop(int lineId, String lineName,	int stationId, String stationName, List<Station> stations) {
		this.lineId = lineId;
		this.lineName = buildLineName(lineName, stations);
		this.stationId = stationId;
		this.stationName = stationName;
		this.category = "type_estop";
	}
	
	public CollectionEStop(int lineId, String lineName, int stationId, String stationName, String from, String to) {
		this.lineId = lineId;
		this.lineName = String.format("%s(%s→%s)", lineName, from, to);
		this.stationId = stationId;
		this.stationName = stationName;
		this.category = "type_estop";
	}
	
	public String buildLineName(String lineName, List<Station> lineStations) {
		StringBuffer builder = new StringBuffer("");
		if (!TextUtils.isEmpty(lineName)) {
			builder.append(lineName);
		}
		
		// A null or empty list leaves just the line name, or "" if the name is empty; for example,
		// "5" with stops A to C gives "5(A→C)". If reading a station fails, the raw lineName is
		// returned instead.
		if (lineStations!=null && lineStations.size()>0) {
			try {
				builder.append("(").append(lineStations.get(0).name);
				builder.append("→").append(lineStations.get(lineStations.size()-1).name);
				builder.append(")");
			} catch (Exception e) {
				e.printStackTrace();
				return lineName;
			}
		}
		
		return builder.toString();
	}
}
