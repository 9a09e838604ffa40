package com.galbetra.ZhangChengTongBus.AAModule.Base;

/**
 * Shared end-of-load callbacks; the sub-interfaces add the onSuccess for their result type.
 */
public interface LoadDataListenner {
    void onComplete();

    void onFailure(Throwable e);
}
