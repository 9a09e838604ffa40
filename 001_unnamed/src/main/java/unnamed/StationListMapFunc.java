/*
 * Step of the station-list chain that returns the very StationList it gets, the same object
 * unchanged. Downstream steps therefore see any changes earlier steps made to it.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationModelImp;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public class StationListMapFunc implements Func1<StationList, StationList> {
  final StationModelImp model;

  public StationListMapFunc(StationModelImp model) {
    this.model = model;
  }

  @Override public StationList call(StationList stationList) {
    return passThrough(stationList);
  }

  public StationList passThrough(StationList stationList) {
    return stationList;
  }
}
