/*
 * Rx predicate that never returns false: a null or empty city name throws NullPointerException,
 * which ends the stream with an error.
 */
package unnamed;

import android.text.TextUtils;

import rx.functions.Func1;

/**
 * Validates city name is not null or empty
 */
public final class CityNameValidator implements Func1<String, Boolean> {
    @Override
    public Boolean call(String cityName) {
        return checkCityNotEmpty(cityName);
    }

    public Boolean checkCityNotEmpty(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            throw new NullPointerException("cur city is null or empty");
        }
        return true;
    }
}
