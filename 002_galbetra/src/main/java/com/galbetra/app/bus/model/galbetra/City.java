package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.BusApi;

import java.util.List;

/**
 * One city's settings; api supplies the base URL and auth value that the bus network classes read.
 */
public class City extends BaseModel{
	public String code;
	/**
	 * Defaults to an empty string, so a response without wap still leaves a non-null value.
	 */
	public String wap="";
	public BusApi api;
	public List<Taxi> taxi;
	public String status;
	public String data_source;
	public double[] pos;
	public int offer_level;
	public List<CityInfo> bus;
	public String static_data_md5;
	/** [code, Chinese name] */
	public String[] discernible;
	public String provice;
	public int hot;
	/** Offline-map state kept in the local table: sizes in MB, progress in %. */
	public double totalSize;
	public double downSize;
	public int progress;
	public int downState;
	public boolean update;
}
