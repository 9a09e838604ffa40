/*
 * Base for the get-off station screen, joining the MVP activity base with NotifyDebusViewI.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseAtyMvp;

public abstract class NotifyDebusMVP extends BaseAtyMvp implements NotifyDebusViewI{

}
