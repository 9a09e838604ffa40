/*
 * A flatMap step that, for one station, returns ObsUtils.getStationList's observable for it, using
 * the context and refresh flag captured at construction.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationModelImp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public class NearStationNameLinesFunc implements Func1<Station, Observable<StationList>> {
  final StationModelImp model;
  final Context context;
  final boolean refresh;

  public NearStationNameLinesFunc(StationModelImp model, Context context, boolean refresh) {
    this.model = model;
    this.context = context;
    this.refresh = refresh;
  }

  @Override public Observable<StationList> call(Station station) {
    return loadStationLines(station);
  }

  public Observable<StationList> loadStationLines(Station station) {
    // Runs once for each station emitted, so 5 stations upstream lead to 5 getStationList calls.
    return ObsUtils.getStationList(context, station, refresh);
  }
}
