/*
 * Turns a tap on a station group into navigation to the nearby view for that station, then
 * broadcasts "NearByFg_STATION_REFRESH" so the nearby screen reloads.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationFg;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.app.bus.model.bus.Station;

public class StationGroupClickListener implements ExpandableListView.OnGroupClickListener {
  final StationFg fragment;

  public StationGroupClickListener(StationFg fragment) {
    this.fragment = fragment;
  }

  @Override public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
      long id) {
    boolean handled = false;
    // Guards against taps on groups beyond the current list, e.g. after a city change has cleared
    // it.
    if (fragment.stationList != null && fragment.stationList.size() > groupPosition) {
      Station s = this.fragment.stationList.get(groupPosition).sta;
      MainActivity.instance.goNear(s);
      this.fragment.getActivity().sendBroadcast(
          new Intent("NearByFg_STATION_REFRESH"));
      // Returning true marks the click as consumed, so the list skips its default expand or
      // collapse of the group.
      handled = true;
    }
    return handled;
  }
}
