/*
 * Pairs the active City with the located city name in an RxJava Func2 and passes the City on only
 * when its name differs from that name, so a later step can react to a mismatch.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.app.bus.model.galbetra.City;

import rx.functions.Func2;

public class CityChangeFunc implements Func2 {
    final NewNearByFg fragment;

    public CityChangeFunc(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object o, Object o2) {
        City city = (City) o;
        String name = (String) o2;
        return filterChangedCity(city, name);
    }

    /**
     * Returns null both when there is no active city and when the names are exactly equal, so
     * callers must read null as nothing to report.
     */
    public City filterChangedCity(City activeCity, String locationCity) {
        Log.e(NewNearByFg.getLogTag(), "call: " + locationCity );
        if (activeCity == null || activeCity.name.equals(locationCity)) {
            return null;
        }
        return activeCity;
    }
}
