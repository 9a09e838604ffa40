/*
 * Base activity that stores itself as its Context before the superclass onCreate runs, then calls
 * init, which runs initViews before initData so subclasses build views before filling them.
 */
package com.galbetra.app.bus.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * @Title: BaseFragmentActivity.java
 * @Package com.galbetra.app.bus.fragment
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {
	protected Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.onCreate(savedInstanceState);
		init();
	}

	public void init() {
		initViews();
		initData();
	}

	public abstract void initViews();
	
	public abstract void initData();
}
