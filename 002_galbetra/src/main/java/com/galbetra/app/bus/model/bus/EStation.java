/*
 * Mutable holder of extra station state: up and down station lists, the chosen station and line
 * ids and names, and their reverse counterparts.
 */
package com.galbetra.app.bus.model.bus;

import java.util.ArrayList;

/**
 * 车站额外信息
 *
 */
    public class EStation {
    /**
     * Sets the down-station id to 0 (it starts at -1) and its name to "", empties both lists and
     * sets isUp back to true; all other fields keep their values.
     */
    public void clearCache(){
        DownSId = 0;
        DownSName = "";
        upStation.clear();
        downStation.clear();
        isUp = true;
    }
    public String downLat = "";
    public String downLon = "";
	public int sno = 0;
    public Reverse reverse;
	public ArrayList<Station> upStation = new ArrayList<Station>();
	public ArrayList<Station> downStation = new ArrayList<Station>();
	public String type = "";
	public boolean isUp = true;
	public String run = "";
	public int SId = 0;
	public int LId = 0;
	public int RSId = 0;
	public int RLId = 0;
	public int DownSId = -1;
	public String SName = "";
	public String LName = "";
	public String RLName = "";
	public String RSName = "";
	public String DownSName = "";
}
