/*
 * Gson TypeToken subclass capturing Poi as its type and keeping the given single-POI parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Poi;
import com.galbetra.app.bus.net.dataParser.galbetraApi.SinglePoiParser;

public class PoiTypeToken extends TypeToken<Poi> {

    final SinglePoiParser parser;

    public PoiTypeToken(SinglePoiParser singlePoiParser) {
        this.parser = singlePoiParser;
    }
}
