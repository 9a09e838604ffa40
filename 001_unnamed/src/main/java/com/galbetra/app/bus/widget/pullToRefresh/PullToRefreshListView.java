package com.galbetra.app.bus.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same widget as the newer package's PullToRefreshListView.
 */
public class PullToRefreshListView extends com.galbetra.ZhangChengTongBus.widget.pullToRefresh.PullToRefreshListView {
    /**
     * Layout inflation needs this signature; all behaviour comes from the parent class.
     */
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
