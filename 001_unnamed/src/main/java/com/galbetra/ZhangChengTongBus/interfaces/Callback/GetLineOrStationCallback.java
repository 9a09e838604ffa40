/*
 * One callback, getLineOrStation, with no arguments and no result.
 */
package com.galbetra.ZhangChengTongBus.interfaces.Callback;

public interface GetLineOrStationCallback {
    void getLineOrStation();
}
