/*
 * Callback for a load that yields a List of Station objects, adding onSuccess to
 * LoadDataListenner's callbacks.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Listenner;

import com.galbetra.ZhangChengTongBus.AAModule.Base.LoadDataListenner;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public interface StationListenner extends LoadDataListenner {
    void onSuccess(List<Station> stationList);
}
