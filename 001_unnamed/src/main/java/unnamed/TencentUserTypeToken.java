/*
 * Gson TypeToken subclass whose captured type is TencentUser; the constructor keeps the given user
 * parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.weibo.TencentUser;
import com.galbetra.app.bus.net.dataParser.TencentUserParser;

public class TencentUserTypeToken extends TypeToken<TencentUser> {

    final TencentUserParser parser;

    public TencentUserTypeToken(TencentUserParser tencentUserParser) {
        parser = tencentUserParser;
    }
}
