/*
 * Gson TypeToken subclass capturing List<Submit>, so the element type stays available to Gson; it
 * stores the given list parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.net.dataParser.galbetraApi.AllUnloadListParser;

import java.util.List;

public class SubmitListTypeToken extends TypeToken<List<Submit>> {

    final AllUnloadListParser parser;

    public SubmitListTypeToken(AllUnloadListParser allUnloadListParser) {
        parser = allUnloadListParser;
    }
}
