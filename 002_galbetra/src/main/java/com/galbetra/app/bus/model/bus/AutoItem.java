/*
 * Entry describing a line, station, place or nearby result, keyed by its keyword. Each constructor
 * fills a different subset of fields. The place constructor stores its coordinates as strings, and
 * getStation turns an entry back into a Station with the same position.
 */
package com.galbetra.app.bus.model.bus;

import com.baidu.mapapi.model.LatLng;
import com.galbetra.app.bus.model.BaseModel;

public class AutoItem extends BaseModel {
	private static final long serialVersionUID = -4967678981102678594L;
	
	public String keyword;
	
	public double distance;
	public String abbr;
	/**
	 * -1 means no icon was given; only the five-argument constructor sets it.
	 */
	public int iconId=-1;
	public String type;		// "type_line", "type_station", "type_poi", "type_nearby"
	public String[] pos;
	
	public AutoItem() {
	}
	
	public AutoItem(String name) {
		this.keyword = name;
	}
	
	public AutoItem(Station station) {
		this.keyword = station.name;
		this.id = station.id;
	}
	
	public AutoItem(int stationId, String stationName) {
		this.keyword = stationName;
		this.id = stationId;
	}
	
	public AutoItem(String name, int icon, int stationId, double distance, String category) {
		this.keyword = name;
		this.iconId = icon;
		this.id = stationId;
		this.distance = distance;
		this.category = category;
	}
	
	/**
	 * A place found by a POI search; pos is [longitude, latitude].
	 */
	public AutoItem(String address, String name, LatLng location, String category) {
		this.abbr = address;
		this.name = name;
		this.keyword = name;
		// Longitude comes first, then latitude, both as decimal strings; location must not be
		// null.
		this.pos = new String[]{String.valueOf(location.longitude), String.valueOf(location.latitude)};
		this.type = "type_poi";
		this.category = category;
	}

	/**
	 * The station this entry names, with its position.
	 */
	public Station getStation() {
		Station station = new Station(this);
		// The Station constructor copies only keyword, id and a fixed category, so the position is
		// attached here; the array is shared, not copied.
		station.pos = pos;
		return station;
	}
}
