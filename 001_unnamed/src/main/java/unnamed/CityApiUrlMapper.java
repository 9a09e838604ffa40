/*
 * Maps a City to its api.url string; a null city or null api field throws NullPointerException.
 */
package unnamed;

import com.galbetra.app.bus.model.galbetra.City;

import rx.functions.Func1;

/**
 * Maps city to its API URL
 */
public final class CityApiUrlMapper implements Func1<City, String> {
    @Override
    public String call(City city) {
        return getApiUrl(city);
    }

    public String getApiUrl(City city) {
        return city.api.url;
    }
}
