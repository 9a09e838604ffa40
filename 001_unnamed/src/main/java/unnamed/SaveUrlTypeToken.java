/*
 * Captures the List<String> type so Gson can parse the "listUrl" keys when a favourite is added.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SaveUrlTypeToken extends TypeToken<List<String>> {
    final BottomClickListener bottomListener;

    SaveUrlTypeToken(BottomClickListener bottomClickListener) {
        this.bottomListener = bottomClickListener;
    }
}
