/*
 * Contract through which the presenter's side delivers loaded station lists to the screen.
 */
package com.galbetra.ZhangChengTongBus.AAModule.MoreStation;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;
import com.galbetra.app.bus.model.bus.StationList;

public interface MoreStationViewI extends BaseInterface {
    public void loadStationList(StationList stationList);
}
