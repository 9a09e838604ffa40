/*
 * Reports the outcome of a version check: a newer version, or none.
 */
package com.galbetra.ZhangChengTongBus.interfaces.Callback;

public interface UpdateCallback {
    void haveNewerVersion();

    void noNewerVersion();
}
