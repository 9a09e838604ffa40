/*
 * Gson TypeToken subclass capturing Version as its type; the constructor keeps the given version
 * parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Version;
import com.galbetra.app.bus.net.dataParser.galbetraApi.VersionParser;

public class VersionTypeToken extends TypeToken<Version> {

    final VersionParser parser;

    public VersionTypeToken(VersionParser versionParser) {
        parser = versionParser;
    }
}
