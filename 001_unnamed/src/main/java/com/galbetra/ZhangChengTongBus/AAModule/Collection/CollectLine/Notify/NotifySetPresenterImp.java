/*
 * Declares an empty class that has no fields or methods.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify;

public class NotifySetPresenterImp {
}
