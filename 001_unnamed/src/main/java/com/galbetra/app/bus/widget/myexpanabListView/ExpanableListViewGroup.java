/*
 * Gathers MyExpanableListView children into mLists and makes this group the click listener of each
 * one. Children already in the layout are picked up by setChildView, and later ones are picked up
 * by the single-argument addView.
 */
package com.galbetra.app.bus.widget.myexpanabListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpanableListViewGroup extends LinearLayout implements View.OnClickListener{

	private List<MyExpanableListView> mLists=new ArrayList<MyExpanableListView>(); 
	public ExpanableListViewGroup(Context context) {
		super(context);
	}
	
	public ExpanableListViewGroup(Context context ,AttributeSet attrs){
		super(context,attrs);
	}
	
	/**
	 * Call this once the children exist, for example after XML inflation, because a second call
	 * adds every child to mLists again. Any child that is not a MyExpanableListView throws
	 * ClassCastException.
	 */
	public void setChildView(){
		int childCount = getChildCount();
		for(int i=0;i<childCount;i++){
			MyExpanableListView child=(MyExpanableListView) getChildAt(i);
			mLists.add(child);
			child.setOnClickListener(this);
		}
	}
	/**
	 * Only this one-argument overload records the child and sets the listener; the other addView
	 * overloads of the base class do not.
	 */
	public void addView(View child){
		super.addView(child);
		mLists.add((MyExpanableListView) child);
		child.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		
		
	}

}
