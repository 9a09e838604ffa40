/*
 * Gson TypeToken subclass whose captured type is Unloadlist, so getType() supplies it to Gson; the
 * constructor stores the given parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Unloadlist;
import com.galbetra.app.bus.net.dataParser.galbetraApi.SingleUnloadListParser;

public class UnloadListTypeToken extends TypeToken<Unloadlist> {

    final SingleUnloadListParser singleUnloadListParser;

    public UnloadListTypeToken(SingleUnloadListParser singleUnloadListParser) {
        this.singleUnloadListParser = singleUnloadListParser;
    }
}
