/*
 * Abstract fragment base that joins BaseFgMvp with the history view contract, so concrete
 * subclasses supply loadHistory.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.History;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseFgMvp;

public abstract class HistoryMvp extends BaseFgMvp implements HistoryViewI {

}
