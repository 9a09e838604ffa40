/*
 * Takes a StationList and asks ObsUtils.getStationList for a new StationList built from that
 * list's stations (sta), passing on the context and refresh flag. A null StationList throws
 * NullPointerException before any request.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationModelImp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public class StoredStationLinesFunc implements Func1<StationList, Observable<StationList>> {
  final StationModelImp model;
  final Context context;
  final boolean refresh;

  public StoredStationLinesFunc(StationModelImp model, Context context, boolean refresh) {
    this.model = model;
    this.context = context;
    this.refresh = refresh;
  }

  @Override public Observable<StationList> call(StationList stationList) {
    return loadStationList(stationList);
  }

  public Observable<StationList> loadStationList(StationList stationList) {
    return ObsUtils.getStationList(context, stationList.sta, refresh);
  }
}
