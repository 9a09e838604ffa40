/*
 * A flatMap step that turns the list of nearby stations into one emission per station, in list
 * order, so each station can be handled on its own downstream.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class NearStationNameFlattenFunc implements Func1<List<Station>, Observable<Station>> {
  final StationModelImp model;

  public NearStationNameFlattenFunc(StationModelImp model) {
    this.model = model;
  }

  @Override public Observable<Station> call(List<Station> stations) {
    return flattenStations(stations);
  }

  public Observable<Station> flattenStations(List<Station> stations) {
    // An empty list gives an observable that completes without emitting anything.
    return Observable.from(stations);
  }
}
