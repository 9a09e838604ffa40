package com.galbetra.app.bus.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same widget as the newer package's NoScorllViewPager.
 */
public class NoScorllViewPager extends com.galbetra.ZhangChengTongBus.widget.NoScorllViewPager {
    /**
     * Only the XML constructor exists, so it can be created from layouts only.
     */
    public NoScorllViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
