/*
 * A ListView that measures itself at the full height of all its rows rather than at a bounded
 * height.
 */
package com.galbetra.app.bus.widget.myexpanabListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScorllListView extends ListView {

	public NoScorllListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    public NoScorllListView(Context context) {
        super(context);
    }
 
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits beside the two mode bits of a MeasureSpec. With AT_MOST the
        // list measures every row and takes their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
