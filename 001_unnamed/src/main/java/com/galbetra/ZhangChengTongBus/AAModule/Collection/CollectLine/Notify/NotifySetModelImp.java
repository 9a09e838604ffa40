/*
 * Declares an empty class with no fields or methods.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify;

public class NotifySetModelImp {
}
