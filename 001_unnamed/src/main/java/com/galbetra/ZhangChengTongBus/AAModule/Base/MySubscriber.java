package com.galbetra.ZhangChengTongBus.AAModule.Base;

import rx.Subscriber;

/**
 * Subscriber that only needs onNext: completion is ignored and errors are printed.
 */
public abstract class MySubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors end up only in the log. Subclasses override onError to tell the user.
        e.printStackTrace();
    }
}
