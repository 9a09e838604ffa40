/*
 * Swipe-to-refresh layout that decides whether a pull starts a refresh by asking a separately
 * supplied content view whether it can still scroll up.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

public class MySwipeLayout extends SwipeRefreshLayout {

    private View contentView;

    public MySwipeLayout(Context context) {
        super(context);
    }

    public MySwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be set before the first pull, because canChildScrollUp uses contentView without a null
     * check.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public boolean canChildScrollUp() {
        // Below API 14, a list counts as scrolled when its first visible position is past 0 or its
        // first row's top sits above the padding. Other views also count as scrolled when scrollY
        // is positive.
        if (Build.VERSION.SDK_INT < 14) {
            if (contentView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) contentView;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(contentView, -1)
                        || contentView.getScrollY() > 0;
            }
        } else {
            return ViewCompat.canScrollVertically(contentView, -1);
        }
    }
}
