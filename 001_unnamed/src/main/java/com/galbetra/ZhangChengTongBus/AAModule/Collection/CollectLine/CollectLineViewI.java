/*
 * View contract for collected lines: it can load realtime data for a line and station, toggle the
 * empty state, and accept the BusEStop list.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;
import com.galbetra.app.bus.model.bus.BusEStop;

import java.util.List;

/**
 * 描述：收藏线路viewMvp
 */
public interface CollectLineViewI extends BaseInterface {
    void loadBusEstop(int line_id, String city, int station_id);

    void setEmptyEnable(boolean isEnable);

    void loadCollectedLine(List<BusEStop> mDatas);
}
