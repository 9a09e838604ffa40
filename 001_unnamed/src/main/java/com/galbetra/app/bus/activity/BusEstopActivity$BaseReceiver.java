/*
 * Listens for the "action_arrive" broadcast and, when it arrives, hands the owning
 * BusEstopActivity's current BusEStop to that activity's stationAdapter; intents with any other
 * action are ignored.
 */
package com.galbetra.app.bus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BusEstopActivity$BaseReceiver extends BroadcastReceiver
{

    public BusEstopActivity$BaseReceiver(BusEstopActivity busestopactivity)
    {
        super();
        activity = busestopactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if("action_arrive".equals(intent.getAction()))
            activity.stationAdapter.setData(BusEstopActivity.accessBusEStop(activity));
    }

    final BusEstopActivity activity;
}
