/*
 * Keeps one extra header view, taken from the listener, which is measured and laid out along with
 * the list but drawn over the children after them. Each scroll callback finds the group of the
 * first visible row and lets the listener fill the header for that group. It then shifts the
 * header up as the next group's row reaches it, and passes the event on to the caller's listener.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * Expandable list that keeps the header of the group at the top pinned over the list; the
 * listener supplies the header view and refreshes it for that group. The next group's row pushes
 * the pinned header up.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private OnHeaderUpdateListener headerUpdateListener;
    private OnScrollListener scrollListener;
    private View header;
    private int headerOffset;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        // This view registers itself through super, because the override below only stores the
        // caller's listener for forwarding.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The caller's listener is stored rather than installed, so onScroll keeps running here
        // and passes events on.
        scrollListener = l;
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        // The header view is fetched once here. Setting a new listener replaces it, and null
        // removes the pinned header.
        header = listener == null ? null : listener.getPinnedHeader();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null) measureChild(header, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The header is placed at the list's top-left corner at its measured size; dispatchDraw
        // then moves it by headerOffset.
        if (header != null) header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (header != null && header.getVisibility() == VISIBLE) {
            canvas.save();
            // headerOffset is zero or negative, lifting the header so it does not cover the next
            // group's row.
            canvas.translate(0, headerOffset);
            drawChild(canvas, header, getDrawingTime());
            canvas.restore();
        }
    }

    private void refreshHeader(int firstVisibleItem) {
        if (header == null || headerUpdateListener == null) return;
        int group = getPackedPositionGroup(getExpandableListPosition(firstVisibleItem));
        // A negative group hides the header; the listener is still called with that group.
        header.setVisibility(group < 0 ? GONE : VISIBLE);
        headerUpdateListener.updatePinnedHeader(header, group);
        headerOffset = 0;
        // Example: with a 60-pixel header and the next group's row at top 40, the offset becomes
        // 40 - 60 = -20. The header is drawn 20 pixels higher, so it looks pushed out by the row
        // below.
        int nextGroupPos = getFlatListPosition(getPackedPositionForGroup(group + 1));
        // Subtracting firstVisibleItem turns the flat position into a child index. When that row
        // is not on screen, getChildAt returns null and the offset stays zero.
        View next = getChildAt(nextGroupPos - firstVisibleItem);
        if (group >= 0 && next != null && next.getTop() < header.getHeight()) {
            headerOffset = next.getTop() - header.getHeight();
        }
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skipped for an empty list, where there is no first row to look up.
        if (totalItemCount > 0) refreshHeader(firstVisibleItem);
        if (scrollListener != null) scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
