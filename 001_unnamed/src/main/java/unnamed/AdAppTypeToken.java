/*
 * Subclasses Gson's TypeToken so its captured type is AdApp, and keeps the given parser in a
 * field.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.AdApp;
import com.galbetra.app.bus.net.dataParser.galbetraApi.AdAppParser;

public class AdAppTypeToken extends TypeToken<AdApp>{

    final AdAppParser parser;

    public AdAppTypeToken(AdAppParser adAppParser) {
        parser = adAppParser;
    }
}
