/*
 * Gson TypeToken subclass whose captured type is SingleCity; the constructor stores the given city
 * parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.SingleCity;
import com.galbetra.app.bus.net.dataParser.galbetraApi.CityParser;

public class SingleCityTypeToken extends TypeToken<SingleCity> {

    final CityParser cityParser;

    public SingleCityTypeToken(CityParser cityParser) {
        this.cityParser = cityParser;
    }
}
