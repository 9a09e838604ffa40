/*
 * Broadcast receiver for ordinary activities; it checks each incoming intent's action against the
 * start-location action name.
 */
package com.galbetra.app.bus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ActivityCallback;

/**
 * 
 * <p>
 * 一般Activity的广播接收类
 * </p>
 */
public class Recevier extends BroadcastReceiver implements ActivityCallback {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("action_start_location".equals(intent.getAction())) {
		}
	}

}
