/*
 * Groups the endpoint kinds, string keys and callbacks used when choosing transfer endpoints.
 * ChangeType converts to and from the lowercase keys below.
 */
package com.galbetra.app.bus.interfaces;

import com.galbetra.app.bus.model.bus.Station;

public class Change {

	public enum WalkType{
		LOCATION_TO_STATION, POI_TO_STATION, STATION_TO_POI, STATION_TO_LOCATION,
	}
	
	public enum ChangeType{
		LOCATION, STATION, MAP;
		public static ChangeType value(String t){
			// Any string other than "location" or "map", null included, maps to STATION.
			return CHANGE_TYPE_LOCATION.equals(t) ? LOCATION : (CHANGE_TYPE_MAP.equals(t) ? MAP : STATION);
		}
		
		@Override
		public String toString(){
			return this == LOCATION ? CHANGE_TYPE_LOCATION : (this == MAP ? CHANGE_TYPE_MAP : CHANGE_TYPE_STATION);
		}
	}
	
	public static final String CHANGE_TYPE_LOCATION = "location";
	public static final String CHANGE_TYPE_STATION = "station";
	public static final String CHANGE_TYPE_MAP = "map";
	
	public interface OnChildClickInterface {
		void onChildClick(String stationName);
	}
	
	/**
	 * Lookup reports either a found Station or an error.
	 */
	public interface onGetNearbyInterface {
		void getNearbyStation(Station station);
		void getNearbyError();
	}
}
