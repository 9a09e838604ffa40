/*
 * Each broadcast makes the monitor recheck connectivity and store the new state; its listener is
 * called only when that state differs from the stored one, and the intent is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver {
  final ConnectivityMonitor monitor;
  ConnectivityReceiver(ConnectivityMonitor monitor){
    this.monitor = monitor;
  }

  @Override
  public void onReceive(Context context, Intent ignored) {
    boolean wasConnected = monitor.connected;
    monitor.connected = monitor.checkConnected(context);
    if (wasConnected != monitor.connected) {
      monitor.listener.onConnectivityChanged(monitor.connected);
    }
  }
}
