/*
 * Gson TypeToken subclass capturing List<Station>, so the element type survives erasure when Gson
 * parses a station array; it also holds the parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.net.dataParser.galbetraApi.NearByPoisParser;

import java.util.List;

public class NearbyStationsTypeToken extends TypeToken<List<Station>> {

    final NearByPoisParser parser;

    public NearbyStationsTypeToken(NearByPoisParser nearByPoisParser) {
        this.parser = nearByPoisParser;
    }
}
