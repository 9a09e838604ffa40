/*
 * Rx combiner that returns true unless one narrow case holds, in which case it returns whether the
 * two API URLs are equal. Empty URLs, or no current city in the application data, give true at
 * once; otherwise the current City is checked against three strings saved in shared preferences.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

import rx.functions.Func2;

/**
 * Checks the current city against the saved location, comparing both values when neither matches
 */
public final class CityChangeChecker implements Func2<String, String, Boolean> {
    final Context context;

    public CityChangeChecker(Context context) {
        this.context = context;
    }

    @Override
    public Boolean call(String apiUrl, String cityApiUrl) {
        return shouldSwitchCity(apiUrl, cityApiUrl);
    }

    public Boolean shouldSwitchCity(String apiUrl, String cityApiUrl) {
        if (TextUtils.isEmpty(apiUrl) || TextUtils.isEmpty(cityApiUrl)) {
            return true;
        }
        City curCity = (City) MyApplication.instance.getData("cur_city");
        if (curCity == null) return true;
        String curCityName = curCity.name;
        String curDistrictName = SharedPreUtil.getStringValue(context, "cur_district_name", "");
        String locationCityAddr = SharedPreUtil.getStringValue(context, "location_city_addr", "");
        String aimCode = SharedPreUtil.getStringValue(context, "save_code", "");
        // URLs are compared only when the city name and saved location address contain neither one
        // the other, and, if the name contains the saved district, the saved code is non-empty and
        // differs from curCity.code. With no saved address the default "" is contained in any
        // name, so the result is true.
        return !curCityName.contains(locationCityAddr) && !locationCityAddr.contains(curCityName)
                && (!curCityName.contains(curDistrictName) || !TextUtils.isEmpty(aimCode))
                && (!curCityName.contains(curDistrictName) || !curCity.code.equals(aimCode))
                ? apiUrl.equals(cityApiUrl) : true;
    }
}
