/*
 * Captures the generic List of CityInfo type for Gson, which a class literal cannot express
 * because of erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.ZhangChengTongBus.model.city.CityInfo;
import com.galbetra.ZhangChengTongBus.net.dataParser.LocalCityParser;

import java.util.List;

public class CityInfoListTypeToken extends TypeToken<List<CityInfo>> {
    final LocalCityParser parser;

    public CityInfoListTypeToken(LocalCityParser parser) {
        this.parser = parser;
    }
}
