/*
 * Base for the more-lines screen: the shared MVP activity plus the view interface.
 */
package com.galbetra.ZhangChengTongBus.AAModule.MoreStation;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseAtyMvp;

public abstract class MoreStationMVP extends BaseAtyMvp implements MoreStationViewI {
}
