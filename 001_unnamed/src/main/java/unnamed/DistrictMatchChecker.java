/*
 * Rx combiner that tests whether a city name overlaps the location address or district name saved
 * in shared preferences, logging all three values first.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.androidapi.util.SharedPreUtil;

import rx.functions.Func2;

/**
 * Checks whether the given city name matches the saved district or location city
 */
public final class DistrictMatchChecker implements Func2<String, String, Boolean> {
    final Context context;

    public DistrictMatchChecker(Context context) {
        this.context = context;
    }

    @Override
    public Boolean call(String apiUrl, String cityName) {
        return isDistrictMatch(apiUrl, cityName);
    }

    public Boolean isDistrictMatch(String apiUrl, String cityName) {
        String curDistrictName = SharedPreUtil.getStringValue(context, "cur_district_name", "");
        String locationCityAddr = SharedPreUtil.getStringValue(context, "location_city_addr", "");
        Log.e(ObsBaseUtil.getTag(), "district: " + locationCityAddr + "city=" + curDistrictName + "==" + cityName);
        // A match means either string contains the other, for either saved value. Saved values
        // default to "", and any string contains "", so a missing preference makes the result
        // true. A null cityName throws NullPointerException.
        return locationCityAddr.contains(cityName) || cityName.contains(locationCityAddr)
                || curDistrictName.contains(cityName) || cityName.contains(curDistrictName);
    }
}
