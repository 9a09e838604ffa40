/*
 * Gson TypeToken subclass whose captured type is Sina; the constructor stores the given OAuth
 * parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.weibo.Sina;
import com.galbetra.app.bus.net.dataParser.SinaOauthParser;

public class SinaTypeToken extends TypeToken<Sina> {

    final SinaOauthParser sinaOauthParser;

    public SinaTypeToken(SinaOauthParser sinaOauthParser) {
        this.sinaOauthParser = sinaOauthParser;
    }
}
