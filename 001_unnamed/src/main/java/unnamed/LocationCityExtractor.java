/*
 * Rx function mapping a location to its city name, or to an empty string when no usable city
 * exists.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.location.BDLocation;

import rx.functions.Func1;

public final class LocationCityExtractor implements Func1<BDLocation, String> {
    @Override
    public String call(BDLocation bdLocation) {
        return extractCity(bdLocation);
    }

    public String extractCity(BDLocation bdLocation) {
        int locType = bdLocation.getLocType();
        // These are the three location types LocationReceiver4 treats as fixes; any other type, or
        // a null or empty city, returns the empty string.
        if (locType == 61 || locType == 161 || locType == 66) {
            String city = bdLocation.getCity();
            if (!TextUtils.isEmpty(city)) {
                return city;
            }
        }
        return "";
    }
}
