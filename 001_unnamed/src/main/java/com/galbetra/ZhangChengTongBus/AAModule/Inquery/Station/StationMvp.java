/*
 * Fragment base class joined with the station view contract, adding nothing further.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseFgMvp;

public abstract class StationMvp extends BaseFgMvp implements StationViewI {

}
