/*
 * Stores the located city and district in shared preferences and returns the city name with 市
 * removed, or returns null when there is no location or no city.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galbetra.androidapi.util.SharedPreUtil;

import rx.functions.Func1;

public final class LocationCitySaver implements Func1<BDLocation, String> {
    final Context context;

    public LocationCitySaver(Context context) {
        this.context = context;
    }

    @Override
    public String call(BDLocation bdLocation) {

        if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {

            String district = bdLocation.getDistrict();
            String city = bdLocation.getCity();

            // A missing district falls back to a fixed district name before 市 is stripped from it.
            if (TextUtils.isEmpty(district)) {
                district = "思明区";
            }
            if (TextUtils.isEmpty(city)) {
                city = "厦门市";
            }
            String districtAddr = district.replace("市", "");
            city = city.replace("市", "");

            // The stripped city is written under both "location_city" and "cur_district_name", and
            // the district under "location_city_addr".
            SharedPreUtil.putStringValue(context, "location_city",
                    city.replace("市", ""));
            SharedPreUtil.putStringValue(context, "cur_district_name", city);
            SharedPreUtil.putStringValue(context, "location_city_addr",
                    districtAddr);

            return city;
        }
        return null;
    }
}
