/*
 * A FrameLayout with only the two standard constructors. It adds no behaviour of its own and can
 * be created in code or inflated from XML.
 */
package com.galbetra.ZhangChengTongBus.untils.oauth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the sign-in page's layout.
 */
public class ResizeLayout extends FrameLayout {
    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
