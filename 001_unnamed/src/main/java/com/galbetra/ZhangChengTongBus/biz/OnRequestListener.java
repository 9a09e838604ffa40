/*
 * Callback pair that receives a request's result object or its failure.
 */
package com.galbetra.ZhangChengTongBus.biz;

public interface OnRequestListener {
    void onSuccess(Object object);

    void onFailed(Throwable e);
}
