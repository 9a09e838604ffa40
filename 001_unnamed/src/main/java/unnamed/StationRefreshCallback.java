package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationFg;

/**
 * Each tick reloads the station lists from the network. The tick value itself is unused.
 */
public class StationRefreshCallback extends BaseSubscriber<Long> {
  final StationFg fragment;

  public StationRefreshCallback(StationFg fragment) {
    this.fragment = fragment;
  }

  @Override public void onNext(Long aLong) {
    reloadStationLists(aLong);
  }

  public void reloadStationLists(Long aLong) {
    Log.e(StationFg.getLogTag(this.fragment), "bbbbbbbb");
    // Skips the reload while there is no presenter. The current list is passed in for the
    // presenter to fill.
    if (this.fragment.presenter != null) {
      this.fragment.presenter.loadStationListsFromNet(StationFg.getFgContext(fragment),
          this.fragment.stationList);
    }
  }
}
