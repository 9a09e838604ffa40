/*
 * Listens for the activity's two broadcast actions. On the collection action it points both the
 * last and current line ids of the activity at the opposite line, then refreshes the pager's
 * favorite state.
 */
package com.galbetra.app.bus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BusEstop2Activity$BaseReceiver extends BroadcastReceiver {

		final BusEstop2Activity activity;

		public BusEstop2Activity$BaseReceiver(BusEstop2Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BusEstop2Activity.ACTION_ARRIVE.equals(action)) {
			} else if (BusEstop2Activity.ACTION_COLLECTION.equals(action)) {
				// Both the last and current ids are set to the same value, so a later id
				// comparison sees no change.
				BusEstop2Activity.setLastLineId(activity, activity.oppositeLineId);
				BusEstop2Activity.setLineId(activity, activity.oppositeLineId);
				BusEstop2Activity.updatePager(activity);
			}
		}

	}
