/*
 * Two-method callback through which the models hand back a result or a failure.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle;

public interface IDataRequestListener {
    void loadSuccess(Object object);
    void loadFailed(Throwable object);
}
