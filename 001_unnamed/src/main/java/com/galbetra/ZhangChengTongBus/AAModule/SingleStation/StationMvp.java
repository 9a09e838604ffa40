/*
 * Joins the base MVP activity with the station view contract.
 */
package com.galbetra.ZhangChengTongBus.AAModule.SingleStation;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseAtyMvp;

public abstract class StationMvp extends BaseAtyMvp implements StationViewI {
}
