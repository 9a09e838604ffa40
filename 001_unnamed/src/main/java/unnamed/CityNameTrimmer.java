/*
 * Maps a City to its name with every "市" removed; String.replace drops all occurrences, not only a
 * trailing one.
 */
package unnamed;

import com.galbetra.app.bus.model.galbetra.City;

import rx.functions.Func1;

/**
 * Trims city name by removing "市"
 */
public final class CityNameTrimmer implements Func1<City, String> {
    @Override
    public String call(City city) {
        return getCityNameWithoutSuffix(city);
    }

    public String getCityNameWithoutSuffix(City city) {
        return city.name.replace("市", "");
    }
}
