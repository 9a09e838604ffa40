/*
 * Empty view contract for the collection activity. It only extends BaseInterface.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;

public interface CollectViewI extends BaseInterface {
}
