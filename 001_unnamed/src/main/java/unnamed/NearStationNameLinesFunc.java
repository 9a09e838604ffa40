package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationModelImp;

/**
 * Loads one station's lines as a station list, as StationLinesFunc does.
 */
public class NearStationNameLinesFunc extends StationLinesFunc {
  public NearStationNameLinesFunc(StationModelImp model, Context context, boolean refresh) {
    super(model, context, refresh);
  }
}
