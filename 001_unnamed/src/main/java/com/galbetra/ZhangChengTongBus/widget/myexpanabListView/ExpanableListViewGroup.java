/*
 * Keeps a list of its MyExpanableListView children and registers itself as the click listener of
 * each one.
 */
package com.galbetra.ZhangChengTongBus.widget.myexpanabListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的listview组
 *
 */
public class ExpanableListViewGroup extends LinearLayout implements View.OnClickListener {

    private List<MyExpanableListView> mLists = new ArrayList<MyExpanableListView>();

    public ExpanableListViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpanableListViewGroup(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // 点击时不展开
    }

    /**
     * Every child must be a MyExpanableListView or the cast throws. Each call appends all current
     * children again, so a second call puts duplicates in mLists.
     */
    public void setChildView() {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            MyExpanableListView lv = (MyExpanableListView) getChildAt(i);
            mLists.add(lv);
            lv.setOnClickListener(this);
        }
    }

    /**
     * Only this one-argument overload records the child in mLists, and the child must be a
     * MyExpanableListView.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        mLists.add((MyExpanableListView) child);
        child.setOnClickListener(this);
    }

}
