/*
 * Callback for a title button click, given a resource id.
 */
package com.galbetra.app.bus.widget.myexpanabListView;

/**
 * 点击事件的接口
 */
public interface MyExpanableListView$ExpanableListViewEventListener {
	public void onTitleBtnClick(int resID);
}
