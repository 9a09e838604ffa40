/*
 * Gson TypeToken subclass capturing WeatherDetail as its type for Gson; the constructor keeps the
 * given weather-detail parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.WeatherDetail;
import com.galbetra.app.bus.net.dataParser.galbetraApi.WeatherDetailParser;

public class WeatherDetailTypeToken extends TypeToken<WeatherDetail> {

    final WeatherDetailParser parser;

    public WeatherDetailTypeToken(WeatherDetailParser weatherDetailParser) {
        parser = weatherDetailParser;
    }
}
