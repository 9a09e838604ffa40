package com.galbetra.ZhangChengTongBus.widget.SlideListView;

/**
 * Click on the front view of a SwipeListView row; p is the row's position in the adapter.
 */
public interface OnItemClick {
    /**
     * Header views of the list give a negative p.
     */
    void onItemClick(int p);
}
