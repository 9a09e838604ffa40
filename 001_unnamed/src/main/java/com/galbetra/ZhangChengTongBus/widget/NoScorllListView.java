/*
 * ListView that measures itself tall enough for all its rows and records whether it is between a
 * measure pass and the following layout.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 *
 * 当用ListView嵌套ScrollView或ListView时，Listview永远只显示第一行或第一列
 * 我们就需要一个不会滚动的Listview了
 *
 */
public class NoScorllListView extends ListView {
    /**
     * True from onMeasure until the next onLayout; readable through isOnMeasure.
     */
    public boolean isOnMeasure;

    public NoScorllListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScorllListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can hold, passed with AT_MOST so the list reports its
        // full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        isOnMeasure = true;
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }

    public boolean isOnMeasure() {
        return isOnMeasure;
    }
}
