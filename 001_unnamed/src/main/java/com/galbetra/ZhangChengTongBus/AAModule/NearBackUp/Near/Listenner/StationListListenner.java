/*
 * Callback for a load that yields a single StationList, adding onSuccess to LoadDataListenner's
 * callbacks.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Listenner;

import com.galbetra.ZhangChengTongBus.AAModule.Base.LoadDataListenner;
import com.galbetra.app.bus.model.bus.StationList;

public interface StationListListenner extends LoadDataListenner {
    void onSuccess(StationList stationList);
}
