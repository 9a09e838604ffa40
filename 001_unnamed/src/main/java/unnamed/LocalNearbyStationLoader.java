/*
 * Loads nearby stations from the local database when the upstream Boolean is true. It asks
 * StaticStationsManager for stations within its distance limit of the stored coordinates. A
 * non-empty result is returned as is; a false flag, null or empty list logs a warning and yields a
 * new empty list, so callers never receive null.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class LocalNearbyStationLoader implements Func1 {
    final Context context;
    final double latitude;
    final double longitude;

    public LocalNearbyStationLoader(Context context, double d, double d2) {
        this.context = context;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public Object call(Object o) {
        return loadLocalNearbyStations(((Boolean) o));
    }

    public List<Station> loadLocalNearbyStations(Boolean bool) {
        List<Station> arrayList;
        // Unboxing throws NullPointerException if the upstream value is null.
        if (bool.booleanValue()) {
            arrayList = new StaticStationsManager(this.context).selectedLimitsDistanceStation(this.latitude, this.longitude);
            if (!(arrayList == null || arrayList.isEmpty())) {
                return arrayList;
            }
        }
        // The exception is only built to give the log a stack trace and the coordinates; it is
        // never thrown.
        NullPointerException nullPointerException = new NullPointerException("there is not staion with latitude=" + this.latitude + " and longitude=" + this.longitude);
        Log.w(ObsBaseUtil.getTag(), "call: local station is null or empty", nullPointerException);
        arrayList = new ArrayList<>();
        return arrayList;
    }
}
