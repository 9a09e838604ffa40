/*
 * Subclassing TypeToken captures StaticData as a Gson type, so the city static parser can
 * deserialize into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.ZhangChengTongBus.model.StaticData;
import com.galbetra.ZhangChengTongBus.net.dataParser.CityStaticParser;

public class StaticDataTypeToken extends TypeToken<StaticData> {
    final CityStaticParser parser;

    public StaticDataTypeToken(CityStaticParser parser) {
        this.parser = parser;
    }
}
