/*
 * Gson TypeToken subclass capturing List<NoticeList>, keeping the generic element type available
 * to Gson; it stores the notice parser.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.NoticeList;
import com.galbetra.app.bus.net.dataParser.galbetraApi.NoticeParser;

import java.util.List;

public class NoticeListTypeToken extends TypeToken<List<NoticeList>> {

    final NoticeParser parser;

    public NoticeListTypeToken(NoticeParser noticeParser) {
        this.parser = noticeParser;
    }
}
