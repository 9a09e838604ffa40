/*
 * Returns the location's city name with the character 市 removed, and throws NullPointerException
 * when the location or its city is missing.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.location.BDLocation;

import rx.functions.Func1;

public final class LocationCityNameExtractor implements Func1<BDLocation, String> {
    @Override
    public String call(BDLocation bdLocation) {
        if (bdLocation==null|| TextUtils.isEmpty(bdLocation.getCity())){
            throw new NullPointerException("can't get a location");
        }

        return bdLocation.getCity().replace("市","");
    }
}
