/*
 * Supplies WheelView's items: their count and the text at each index.
 */
package com.galbetra.ZhangChengTongBus.widget.DateSelect;

public interface WheelAdapter {
    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
