/*
 * Gson TypeToken subclass capturing StationList as its type; the constructor keeps the given
 * station-list parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.net.dataParser.busApi.StationListParser;

public class StationListTypeToken extends TypeToken<StationList> {

    final StationListParser stationListParser;

    public StationListTypeToken(StationListParser stationListParser) {
        this.stationListParser = stationListParser;
    }
}
