/*
 * Marks the directions of every line at a station whose lid is in the saved e-stop collection. It
 * then reorders the lines in place: those whose first direction is collected come first, then the
 * rest, each group in its old order. It also resets each line's interval to 0.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationModelImp;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class StationListUpdateFunc implements Func1<StationList, StationList> {
  final StationModelImp model;

  public StationListUpdateFunc(StationModelImp model) {
    this.model = model;
  }

  @Override public StationList call(StationList stationList) {
    return sortCollectedLines(stationList);
  }

  public StationList sortCollectedLines(StationList stationList) {
    Collection_EStopManager mEStopManager =
        new Collection_EStopManager(MyApplication.instance);
    List<Line> sortedCollection = new ArrayList<>();
    for (Line l : stationList.line) {
      for (int i = 0; i < l.dire.size(); i++) {
        // lid is parsed as an integer, so a lid that is not a number throws NumberFormatException.
        if (mEStopManager.isCollection(Integer.valueOf(l.dire.get(i).lid))) {
          l.dire.get(i).isColl = true;
        } else {
          l.dire.get(i).isColl = false;
        }
      }
      // Only the first direction decides a line's group, so every line needs at least one
      // direction. For example, A (not collected), B (collected) and C (not collected) become B,
      // A, C.
      if (l.dire.get(0).isColl) {
        sortedCollection.add(l);
      }
      l.interval = 0;
    }
    for (Line l : stationList.line) {
      if (!l.dire.get(0).isColl) {
        sortedCollection.add(l);
      }
    }
    // The list is refilled in place, so anyone holding stationList.line sees the new order.
    stationList.line.clear();
    stationList.line.addAll(sortedCollection);
    return stationList;
  }
}
