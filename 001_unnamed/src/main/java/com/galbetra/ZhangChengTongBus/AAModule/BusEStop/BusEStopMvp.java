/*
 * Abstract activity base that joins BaseAtyMvp with the BusEStopViewI callbacks and adds no
 * members.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BusEStop;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseAtyMvp;

public abstract class BusEStopMvp extends BaseAtyMvp implements BusEStopViewI {

}
