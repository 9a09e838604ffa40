/*
 * Activity base that combines BaseAtyMvp with CollectViewI and adds no members.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseAtyMvp;

public class CollectMvp extends BaseAtyMvp implements CollectViewI {


}
