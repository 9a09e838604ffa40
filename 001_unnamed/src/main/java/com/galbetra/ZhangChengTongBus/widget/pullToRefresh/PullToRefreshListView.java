/*
 * Supplies a plain ListView as the refreshable view. It counts as being at its top when it has no
 * rows, or when its first row is visible and not above the top padding.
 */
package com.galbetra.ZhangChengTongBus.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPull() {
        ListView list = getRefreshableView();
        // An empty list is always ready, so a pull can refresh even with no rows.
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    /**
     * Shows the view in place of the list while the list has no rows.
     */
    public void setEmptyView(View emptyView) {
        // The view is detached from its old parent first, because addView fails for a view that
        // already has one. It then takes the same weighted space as the list, and the ListView
        // switches visibility between the two.
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        getRefreshableView().setEmptyView(emptyView);
    }
}
