/*
 * Declares an empty view interface extending BaseInterface, implemented by the reminder screen.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;

public interface NotifySetViewI extends BaseInterface {
}
