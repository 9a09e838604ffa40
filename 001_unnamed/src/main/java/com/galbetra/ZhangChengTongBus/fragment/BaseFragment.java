/*
 * Base class for fragments that supplies a Context, click wiring and application-wide broadcast
 * registration, and reports page start and end to Umeng analytics. The context comes from the
 * constructor or setContext; if neither set it, onCreate takes the host activity. Subclasses
 * implement onDestory, which onDestroy calls after the framework teardown.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, IValueNames {
	private static final String logTag = BaseFragment.class.getSimpleName();
	public Context context;
	public Activity activity;

	public BaseFragment() {

	}
	
	public BaseFragment(Context context) {
		this.context = context;
	}
	
	protected abstract void onDestory();
	
	/**
	 * Sets this fragment as the click listener of each id found under v. Ids not present in v are
	 * skipped, and a null v does nothing.
	 */
	protected void setOnClickListener(View v, int... ids) {
		if (v != null) {
			View view;
			for (int i = 0; i < ids.length; i++) {
				view = v.findViewById(ids[i]);
				if (view != null) {
					view.setOnClickListener(this);
				}
			}
		}
	}
	
	/**
	 * Registers on the application context, so the receiver stays registered until
	 * unRegistReceiver is called with it. Nothing is registered while context is null.
	 */
	protected void registReceiver (BroadcastReceiver receiver, String... actions) {
		if (context != null) {
			IntentFilter filter = new IntentFilter();
			for (String action : actions) {
				filter.addAction(action);
			}
			context.getApplicationContext().registerReceiver(receiver, filter);
		}
	}
	
	protected void unRegistReceiver (BroadcastReceiver receiver) {
		if (context != null && receiver != null) {
			context.getApplicationContext().unregisterReceiver(receiver);
		}
	}

	/**
	 * getActivity is used only when context is still null, so a context set earlier through the
	 * constructor or setContext wins.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (context == null) {
			Log.d(logTag, "onCreate: context is null");
			context = getActivity();
		}
		SystemUtils.initSystemStatueBar(context);
	}

	@Override
	public void onResume() {
		// Every subclass reports under this same page name.
		MobclickAgent.onPageStart("CircleMainActivity");
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		onDestory();
	}

	@Override
	public void onPause () {
		MobclickAgent.onPageEnd("CircleMainActivity");
		super.onPause();
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
