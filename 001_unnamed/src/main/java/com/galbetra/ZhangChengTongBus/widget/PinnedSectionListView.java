/*
 * On each scroll callback, finds the nearest section row at or above the first visible row and
 * gets a view for it from the adapter. That view is drawn over the top of the list after the
 * children. Nothing is pinned when the first visible row is itself a section row sitting fully in
 * place. The next section row on screen pushes the pinned view up through a negative offset, and
 * scroll events reach the caller's listener first.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List that keeps the section row above the first visible row pinned at the top; rows whose view
 * type the adapter reports as pinned are the section rows. The next section pushes it up.
 */
public class PinnedSectionListView extends ListView implements AbsListView.OnScrollListener {
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private OnScrollListener scrollListener;
    private View pinned;
    private int pinnedPosition = -1;
    private int pinnedOffset;

    public PinnedSectionListView(Context context) {
        super(context);
        // This view registers itself through super, because the override below only stores the
        // caller's listener.
        super.setOnScrollListener(this);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    /**
     * Position counts the header views, as list positions do.
     */
    private boolean isPinned(int position) {
        ListAdapter adapter = getAdapter();
        // Adding header views makes the list wrap the adapter, so the wrapped adapter is the one
        // checked for the pinned-type interface. The position is shifted back by the header count.
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        int p = position - getHeaderViewsCount();
        return adapter instanceof PinnedSectionListAdapter && p >= 0 && p < adapter.getCount()
                && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(p));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        ListAdapter adapter = getAdapter();
        int section = -1;
        // Walks back from the first visible row towards position 0 and stops at the first pinned
        // row; section stays -1 if none is found.
        for (int i = firstVisibleItem; adapter != null && i >= 0 && i < adapter.getCount(); i--) {
            if (isPinned(i)) {
                section = i;
                break;
            }
        }
        // When the section row is the first visible row and its top is at or below the list top,
        // the real row is fully shown, so the pinned copy is dropped.
        if (section < 0 || (section == firstVisibleItem && getChildCount() > 0 && getChildAt(0).getTop() >= 0)) {
            pinned = null;
            pinnedPosition = -1;
        } else {
            if (section != pinnedPosition || pinned == null) {
                // Passing the old pinned view as convertView lets the adapter reuse it. A new view
                // is built only when the section changes or nothing is pinned.
                pinned = adapter.getView(section, pinned, this);
                int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
                // The width is exactly the list's content width; the unspecified height lets the
                // view take its natural height.
                pinned.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
                pinnedPosition = section;
            }
            pinnedOffset = 0;
            // Starts at child 1 because child 0 is the first visible row, and only the first
            // section row below it matters. Example: a 50-pixel pinned view with the next
            // section's top at 30 gives an offset of -20.
            for (int i = 1; i < getChildCount(); i++) {
                int position = firstVisibleItem + i;
                if (isPinned(position)) {
                    int top = getChildAt(i).getTop();
                    if (top < pinned.getHeight()) pinnedOffset = top - pinned.getHeight();
                    break;
                }
            }
        }
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinned != null) {
            canvas.save();
            // Shifted by the list padding so the pinned view lines up with the content area.
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            drawChild(canvas, pinned, getDrawingTime());
            canvas.restore();
        }
    }
}
