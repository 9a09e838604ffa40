package com.galbetra.app.bus.widget.ViewFlow;

import android.content.Context;
import android.util.AttributeSet;

import com.galbetra.app.bus.widget.MyAdapterViewFlipper;

/**
 * Flips through the views of its adapter (the banner ads).
 */
public class ViewFlow extends MyAdapterViewFlipper {
    public ViewFlow(Context context) {
        super(context);
    }

    /**
     * Inflated from XML through this constructor; flipping is AdapterViewFlipper's, unchanged.
     */
    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
