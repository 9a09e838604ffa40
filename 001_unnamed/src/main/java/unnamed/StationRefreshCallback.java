package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationFg;

import java.util.ArrayList;

/**
 * Each tick reloads the station lists from the network. The tick value itself is unused.
 */
public class StationRefreshCallback extends BaseSubscriber<Long> {
  /**
   * The fragment whose presenter and station list are read on every tick.
   */
  final StationFg fragment;

  public StationRefreshCallback(StationFg fragment) {
    this.fragment = fragment;
  }

  @Override public void onNext(Long aLong) {
    reloadStationLists(aLong);
  }

  public void reloadStationLists(Long aLong) {
    // Logs every tick, including one skipped for lack of a presenter.
    Log.e(StationFg.getLogTag(this.fragment), "bbbbbbbb");
    // Skips the reload while there is no presenter. A copy of the current list is passed, since
    // the presenter reads it on io while the main thread refills the shared list.
    if (this.fragment.presenter != null) {
      this.fragment.presenter.loadStationListsFromNet(StationFg.getFgContext(fragment),
          this.fragment.stationList == null ? null : new ArrayList<>(this.fragment.stationList));
    }
  }
}
