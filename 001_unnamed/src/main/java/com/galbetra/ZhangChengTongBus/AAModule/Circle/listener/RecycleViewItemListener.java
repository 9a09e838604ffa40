/*
 * Callback contract that a RecyclerView adapter uses to report item taps and long presses by
 * position.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.listener;

public interface RecycleViewItemListener {

    /**RecycleView 的Item点击监听器*/
    void onItemClick(int position);

    /**RecycleView 的Item长按监听器*/
    boolean onItemLongClick(int position);
}
