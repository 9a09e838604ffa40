/*
 * Starts a data request and reports its outcome to the given listener.
 */
package com.galbetra.ZhangChengTongBus.biz;

public interface RequestBiz {
    void requestForData(OnRequestListener listener);
}
