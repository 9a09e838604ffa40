/*
 * Gson TypeToken subclass that captures Fb as its type and keeps the given submit parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.net.dataParser.galbetraApi.SubmitParser;

public class FbTypeToken extends TypeToken<Fb> {

    final SubmitParser parser;

    public FbTypeToken(SubmitParser submitParser) {
        parser = submitParser;
    }
}
