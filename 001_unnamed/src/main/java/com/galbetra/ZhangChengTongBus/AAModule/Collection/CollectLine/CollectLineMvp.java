package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseFgMvp;

/**
 * 描述：收藏线路mvp逻辑
 */
public abstract class CollectLineMvp extends BaseFgMvp implements CollectLineViewI {

}
