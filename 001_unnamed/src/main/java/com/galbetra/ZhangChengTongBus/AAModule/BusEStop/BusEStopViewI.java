/*
 * Callbacks the bus e-stop view implements to receive its loaded stop, its collected flag and a
 * web-view string.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BusEStop;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;
import com.galbetra.app.bus.model.bus.BusEStop;

public interface BusEStopViewI extends BaseInterface {

    void loadBusEstop(BusEStop busEStop);

    void loadIsCollected(Boolean b);

    void setWebViewEnable(String toString);

}
