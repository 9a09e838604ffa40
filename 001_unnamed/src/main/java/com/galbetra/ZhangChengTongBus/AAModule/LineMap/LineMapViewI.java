/*
 * Callback through which the line-map screen receives a loaded BusEStop.
 */
package com.galbetra.ZhangChengTongBus.AAModule.LineMap;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;
import com.galbetra.app.bus.model.bus.BusEStop;

public interface LineMapViewI extends BaseInterface{
    void loadBusEstop(BusEStop busEstop);
}
