/*
 * View contract for the saved-transfer page: refresh the list and toggle the empty state.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;

import java.util.List;

public interface CollectChangeViewI extends BaseInterface {
    // 刷新列表
    void loadCollectChange(List<CollectChangeRepo> list);
    /**
     * true shows the empty view.
     */
    void setEmptyEnable(boolean enable);
}
