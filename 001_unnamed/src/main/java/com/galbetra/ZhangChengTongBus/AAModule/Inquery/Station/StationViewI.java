/*
 * Callback through which the presenter hands finished station lists to the view.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

public interface StationViewI extends BaseInterface {
    void loadStationList(List<StationList> r);
}
