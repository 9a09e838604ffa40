package com.galbetra.ZhangChengTongBus.widget.JazzyViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame a JazzyViewPager page can be wrapped in; the page is its first child.
 */
public class OutlineContainer extends FrameLayout {
    public OutlineContainer(Context context) {
        // Adds nothing to FrameLayout; the two constructors let it be built in code or from XML.
        super(context);
    }

    public OutlineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
