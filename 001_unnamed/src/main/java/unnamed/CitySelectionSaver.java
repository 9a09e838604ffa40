/*
 * Stores the chosen city's code under the key "cityCode" and reports whether the city could be
 * used.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

import rx.functions.Func1;

public final class CitySelectionSaver implements Func1<City, Boolean> {
    @Override
    public Boolean call(City city) {
        // A null city, a city without an api block, or one with an empty api url gives false, and
        // nothing is saved.
        if (city == null || city.api == null || TextUtils.isEmpty(city.api.url)) {
            return false;
        }

        String code = city.code;
        SharedPreUtil.putStringValue(MyApplication.getApp(),"cityCode",code);

        return true;

    }
}
