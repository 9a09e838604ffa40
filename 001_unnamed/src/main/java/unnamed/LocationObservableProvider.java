/*
 * Picks a location source from an upstream flag: true requests a device location, while false
 * falls back to the position of the selected city.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import rx.Observable;
import rx.functions.Func1;

public final class LocationObservableProvider implements Func1<Boolean, Observable<BDLocation>> {
    final boolean useCache;
    final Context context;

    public LocationObservableProvider(boolean cacheFirst, Context context) {
        this.useCache = cacheFirst;
        this.context = context;
    }

    @Override
    public Observable<BDLocation> call(Boolean locationNonNull) {

        if (locationNonNull) {
            // With cacheFirst set, the request passes false and 300000 (5 * 60 * 1000) instead of
            // the context.
            if (useCache) {
               return ObsBaseUtil.getBDlocation(false,5 * 60 * 1000L);
            } else {
                return ObsBaseUtil.getBDlocation(context);
            }
        } else {

            Log.e("是不是这里啊", "hahah");
            // CityToLocationMapper may yield null when the city's position fails its check.
            return ObsBaseUtil.getSelCity().map(new CityToLocationMapper(this));
        }
    }
}
