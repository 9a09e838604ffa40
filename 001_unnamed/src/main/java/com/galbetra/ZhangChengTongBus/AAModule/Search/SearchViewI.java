/*
 * Lists the callbacks a search screen implements for SearchPresentImp. There is one load method
 * per result kind that receives the fetched list, and one set…Visiable method per section that
 * shows or hides that section.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public interface SearchViewI extends BaseInterface{
    void loadStation(List<AutoItem> autoItems);

    /**
     * The list holds lines despite its parameter name. query is the search text that produced
     * them.
     */
    void loadLine(List<Line> autoItems,String query);

    void loadPoi(List<PoiInfo> poiInfo);

    void loadHistory(List<HistoryRepo> histories);

    void loadNear(List<Station> near);

    void setStationVisiable(boolean isVisi);

    void setLineVisiable(boolean isVisi);

    void setPoiVisiable(boolean isVisi);

    void setHistoryVisiable(boolean isVisi);

    void setNearVisiable(boolean isVisi);

    void setEmptyVisiable(boolean isVisi);

}
