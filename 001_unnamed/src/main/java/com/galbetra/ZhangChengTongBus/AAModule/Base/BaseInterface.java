package com.galbetra.ZhangChengTongBus.AAModule.Base;

import rx.Subscription;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseInterface {
    /**
     * Short messages for the user; both base screens show them as toasts.
     */
    void showToast(String msg);

    void showNetError();

    /**
     * The screen keeps the subscription and ends it when it is destroyed.
     */
    void addSubscription(Subscription subscription);
}
