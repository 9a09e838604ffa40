/*
 * Extends Station with an endpoint kind and an address, so a route endpoint can be the current
 * location, a station or a map point. Each constructor fixes type from its input, defaulting to
 * LOCATION when given only a name or a name with pos.
 */
package com.galbetra.app.bus.model;

import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.TransbayDataInfo;

public class ChangeStation extends Station {

	public Change.ChangeType type;

    public String addr;

	public Station tempStation;
	/**
	 * Builds a fresh Station carrying only this endpoint's name.
	 */
	public void setTempStation(){
		tempStation = new Station();
		tempStation.name = this.name;
	}
	
	public ChangeStation() {
		super();
	}	
	
	public ChangeStation(Change.ChangeType type){
		super();
		this.type = type;
	}

	public ChangeStation(String name){
        super();
        this.type = Change.ChangeType.LOCATION;
        this.name = name;
    }
	
	/**
	 * Only the name is taken from dataInfo.
	 */
	public ChangeStation(TransbayDataInfo dataInfo){
		super();
		this.name = dataInfo.name;
		this.type = Change.ChangeType.STATION;
	}
	
	public ChangeStation(String name, Change.ChangeType type){
		super();
		this.name = name;
		this.type = type;
	}

	/**
	 * Copies name, type and the pos array reference, so both objects share one array; addr and
	 * tempStation are not copied, and a null argument leaves every field at its default.
	 */
	public ChangeStation(ChangeStation chg){
		super();
        if (chg != null) {
            this.name = chg.name;
            this.type = chg.type;
            this.pos = chg.pos;
        }
	}

    public ChangeStation(String name, String[] pos) {
        super();
        this.type = Change.ChangeType.LOCATION;
        this.pos = pos;
        this.name = name;
    }

    public ChangeStation(String name, Change.ChangeType type, String[] pos) {
        super();
        this.name = name;
        this.type = type;
        this.pos = pos;
    }
}
