/*
 * Turns a connectivity change into one of two app broadcasts: action_net_ok when any network
 * reports CONNECTED, otherwise action_net_un_ok.
 */
package com.galbetra.app.bus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.ActivityCallback;

public class NetChangeReceiver extends BroadcastReceiver implements ActivityCallback {

	@Override
	public void onReceive(Context context, Intent receivedIntent) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			for (int i = 0; i < netInfo.length; i++) {
				NetworkInfo.State state = netInfo[i].getState();

				if (NetworkInfo.State.CONNECTED == state) {
					Intent intent = new Intent("action_net_ok");
					context.sendBroadcast(intent);
					// Returning at the first connected network means exactly one broadcast is
					// sent; a null manager or an empty network list falls through to the not-ok
					// broadcast.
					return;
				}
			}
		}
		Intent intent = new Intent("action_net_un_ok");
		context.sendBroadcast(intent);
	}

}
