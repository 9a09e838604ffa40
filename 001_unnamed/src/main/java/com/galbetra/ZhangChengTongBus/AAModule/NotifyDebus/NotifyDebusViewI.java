/*
 * View side of the get-off station screen; it receives the marked BusEStop to display.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;
import com.galbetra.app.bus.model.bus.BusEStop;

public interface NotifyDebusViewI extends BaseInterface {
   void loadBusEStop(BusEStop busEStop);
}
