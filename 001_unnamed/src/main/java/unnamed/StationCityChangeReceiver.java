/*
 * Reacts to a city-change broadcast by emptying the station fragment's list and asking its
 * presenter to reload station lists from local storage.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationFg;

public class StationCityChangeReceiver extends BroadcastReceiver {
  final StationFg fragment;

  public StationCityChangeReceiver(StationFg fragment) {
    this.fragment = fragment;
  }

  @Override public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if ("action_change_city".equals(action)) {
      // The list may not exist yet, so clearing is skipped when null.
      if (this.fragment.stationList != null) {
        this.fragment.stationList.clear();
      }
      // The broadcast's context is passed to the presenter for loading.
      this.fragment.presenter.loadStationListsFromLocal(context);
    }
  }
}
