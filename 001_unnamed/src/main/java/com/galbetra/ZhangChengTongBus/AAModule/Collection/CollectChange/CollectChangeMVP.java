/*
 * Abstract fragment base that joins BaseFgMvp with the change view contract.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseFgMvp;

public abstract class CollectChangeMVP extends BaseFgMvp implements CollectChangeViewI {

}
