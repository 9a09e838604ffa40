/*
 * One callback that hands the implementer a direction as an int.
 */
package com.galbetra.ZhangChengTongBus.interfaces.Callback;

public interface GetLineReCallback {
    void getDirection(int direction);
}
