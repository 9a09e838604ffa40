/*
 * Bundles start-up data into one model: point categories, search history, current city, version,
 * notices, feedback, city list, user and start-screen settings.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.PoiType;

import java.util.List;

public class AppStart extends BaseModel {
	public List<PoiType> poi_category;
	public SearchHistory search_his;

	public City area_detail;
	public Version ver;
	public List<NoticeList> notice;
	public List<Feedback> feedback;
	public CityList area_list;
	public Muser muser;
	public ScreenStart start_screen;
}
