/*
 * A cut-down form of AppStart holding only the city-specific parts: point categories, search
 * history, city detail, notices and start screen.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.PoiType;

import java.util.List;

public class SingleCity extends BaseModel{

	public List<PoiType> poi_category;
	public SearchHistory search_his;
	public City area_detail;
	public List<NoticeList> notice;
	public ScreenStart start_screen;
	
}
