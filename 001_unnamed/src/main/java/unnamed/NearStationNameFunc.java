package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationModelImp;

/**
 * Turns a location fix into an observable of nearby stations, as NearStationsFunc does.
 */
public class NearStationNameFunc extends NearStationsFunc {
  public NearStationNameFunc(StationModelImp model, Context context, boolean refresh) {
    super(model, context, refresh);
  }
}
