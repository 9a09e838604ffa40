/*
 * Maps a location string to one of the locally stored cities and records the match on the
 * fragment. It returns null for an empty location or an empty city table. Otherwise it compares
 * stored names first with the saved located-city name and then with the saved district name. The
 * district pass is skipped once a located-city match has happened on this fragment.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

import rx.functions.Func1;

public class DefaultCityResolver implements Func1 {
    final NewNearByFg fragment;

    public DefaultCityResolver(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object o) {
        String location = (String) o;
        return resolveCity(location);
    }

    /**
     * The location argument only gates the lookup; the names compared come from shared
     * preferences, not from it.
     */
    public City resolveCity(String location) {
        if (TextUtils.isEmpty(location)) {
            return null;
        }
        CityListManager cityManager = new CityListManager(NewNearByFg.loadingContext(fragment));
        List<City> cities = cityManager.selectedAll();

        if (cities == null || cities.isEmpty()) {
            return null;
        }
        String district = SharedPreUtil.getStringValue(NewNearByFg.dialogContext(fragment), "cur_district_name", "");
        String location_city = SharedPreUtil.getStringValue(NewNearByFg.serviceContext(fragment), "location_city_addr", "");
        Log.e(NewNearByFg.getLogTag(), "call: " + district + "=====" + location_city);
        // 先按定位城市匹配，未曾匹配过时再按区县名匹配
        for (City city : cities) {
            if (!TextUtils.isEmpty(location_city) && city.name.replace("市", "").contains(location_city)) {
                fragment.selectedCity = city;
                // Once set, this flag makes every later call skip the district fallback, even when
                // this located-city pass finds nothing.
                fragment.locationUpdated = true;
                return fragment.selectedCity;
            }
        }
        // Reaching here means no located-city match on this call; a fragment that matched earlier
        // gets null instead of a district guess.
        if (fragment.locationUpdated) {
            return null;
        } else {
            for (City city : cities) {
                if (!TextUtils.isEmpty(district) && city.name.replace("市", "").contains(district)) {
                    fragment.selectedCity = city;
                    return fragment.selectedCity;
                }
            }
        }
        return null;
    }
}
