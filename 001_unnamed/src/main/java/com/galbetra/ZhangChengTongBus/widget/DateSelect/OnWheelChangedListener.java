/*
 * The callback WheelView calls with the previous and the new current item index.
 */
package com.galbetra.ZhangChengTongBus.widget.DateSelect;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
