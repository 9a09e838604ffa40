/*
 * Starts a nearby-station chain. It checks the Baidu location fix, then returns
 * ObsUtils.getStation's observable for those coordinates, passing on the refresh flag captured at
 * construction.
 */
package unnamed;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationModelImp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.ZhangChengTongBus.untils.ToolUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class NearStationNameFunc implements Func1<BDLocation, Observable<List<Station>>> {
  final StationModelImp model;
  final Context context;
  final boolean refresh;

  public NearStationNameFunc(StationModelImp model, Context context, boolean refresh) {
    this.model = model;
    this.context = context;
    this.refresh = refresh;
  }

  @Override public Observable<List<Station>> call(BDLocation bdLocation) {
    return getNearbyStations(bdLocation);
  }

  public Observable<List<Station>> getNearbyStations(BDLocation bdLocation) {
    // A missing fix and a fix outside China both raise the same NullPointerException. Thrown
    // inside an RxJava function, it reaches the subscriber's onError instead of crashing the app.
    if (bdLocation == null|| !ToolUtil.isInChina(bdLocation.getLatitude(), bdLocation.getLongitude())) {
      throw new NullPointerException("bdlocation is null");
    }
    // Latitude and longitude are passed on exactly as the fix reports them.
    return ObsUtils.getStation(context,
        bdLocation.getLatitude(), bdLocation.getLongitude(), refresh);
  }
}
