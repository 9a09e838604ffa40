/*
 * Subclassing TypeToken captures AppStart as a Gson type, so a parser can deserialize JSON into
 * AppStart objects.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.ZhangChengTongBus.net.dataParser.GetCityInfoPaser;
import com.galbetra.app.bus.model.galbetra.AppStart;

public class AppStartTypeToken extends TypeToken<AppStart> {
    final GetCityInfoPaser parser;

    public AppStartTypeToken(GetCityInfoPaser parser) {
        this.parser = parser;
    }
}
