/*
 * An AdapterViewFlipper with a code constructor and the (Context, AttributeSet) one that layout
 * inflation calls; it adds no behavior.
 */
package com.galbetra.app.bus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterViewFlipper;

public class MyAdapterViewFlipper extends AdapterViewFlipper {
    public MyAdapterViewFlipper(Context context) {
        super(context);
    }

    public MyAdapterViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
