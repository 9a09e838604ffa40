/*
 * Gson TypeToken subclass whose captured type argument is CityList, so getType() supplies that
 * type to Gson; it also holds a parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.CityList;
import com.galbetra.app.bus.net.dataParser.galbetraApi.CityListParser;

public class CityListTypeToken extends TypeToken<CityList> {

    final CityListParser cityListParser;

    public CityListTypeToken(CityListParser cityListParser) {
        this.cityListParser = cityListParser;
    }
}
