/*
 * Abstract base tying BaseAtyMvp to the line-map view contract.
 */
package com.galbetra.ZhangChengTongBus.AAModule.LineMap;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseAtyMvp;

public abstract class LineMapMvp extends BaseAtyMvp implements LineMapViewI {
}
