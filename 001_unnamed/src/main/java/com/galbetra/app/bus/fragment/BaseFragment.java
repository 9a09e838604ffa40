/*
 * Base for fragments that handle their own view clicks. It keeps a Context, taken from the
 * constructor or else from the activity at attach. It offers helpers that route a set of view ids
 * to this fragment's onClick and register one receiver for several broadcast actions on that
 * Context.
 */
package com.galbetra.app.bus.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.View;

import unnamed.ActivityCallback;

/**
 * @Title: BaseFragment.java
 * @Package com.galbetra.app.bus.fragment
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, ActivityCallback {
	public Context context;
	
	public BaseFragment() {
	}
	
	public BaseFragment(Context context) {
		this.context = context;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A context passed at construction wins; the attaching activity is used only when none was
		// given.
		if(context == null) {
			context = activity;
		}
	}

	protected void setClickListeners(View parent, int... ids) {
		if(parent != null) {
			// Ids not found under parent are skipped, and a null parent makes the call a no-op.
			for(int i = 0; i < ids.length; i++) {
				View v = parent.findViewById(ids[i]);
				if(v != null) {
					v.setOnClickListener(this);
				}
			}
		}
	}
	
	protected void registerActions(BroadcastReceiver receiver, String... actions) {
		// Registration is skipped silently when context is null, as it is after the no-argument
		// constructor until the fragment is attached.
		if(context != null) {
			IntentFilter filter = new IntentFilter();
			for(String action : actions) {
				filter.addAction(action);
			}
			context.registerReceiver(receiver, filter);
		}
	}
}
