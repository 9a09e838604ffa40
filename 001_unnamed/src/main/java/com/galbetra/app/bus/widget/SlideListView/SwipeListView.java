package com.galbetra.app.bus.widget.SlideListView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same widget as the newer package's SwipeListView.
 */
public class SwipeListView extends com.galbetra.ZhangChengTongBus.widget.SlideListView.SwipeListView {
    /**
     * Layouts inflate it through this constructor; it adds no behaviour of its own.
     */
    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
