/*
 * Gson TypeToken subclass whose getType() reports AppStart for deserialization; the constructor
 * stores the given parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.AppStart;
import com.galbetra.app.bus.net.dataParser.galbetraApi.AppStartParser;

public class AppStartTypeToken2 extends TypeToken<AppStart> {

    final AppStartParser parser;

    public AppStartTypeToken2(AppStartParser appStartParser) {
        parser = appStartParser;
    }
}
