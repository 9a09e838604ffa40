/*
 * Model with no members. CollectPresenterImp creates one but calls nothing on it.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection;

public class CollectModelImp {
}
