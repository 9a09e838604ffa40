/*
 * Gson TypeToken subclass capturing General as its type; the constructor stores the given parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.General;
import com.galbetra.app.bus.net.dataParser.BaseParser;

public class GeneralTypeToken extends TypeToken<General> {

    final BaseParser parser;

    public GeneralTypeToken(BaseParser baseParser) {
        parser = baseParser;
    }
}
