/*
 * View contract for the history screen: loadHistory receives the history records to display.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.History;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;

import java.util.List;

public interface HistoryViewI extends BaseInterface {
    void loadHistory(List<HistoryRepo> list);
}
