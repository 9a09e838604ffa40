/*
 * Captures the List<String> type so Gson can parse the saved "listUrl" keys when a favourite is
 * cancelled.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CancelUrlTypeToken extends TypeToken<List<String>> {
    final BottomClickListener bottomListener;

    CancelUrlTypeToken(BottomClickListener bottomClickListener) {
        this.bottomListener = bottomClickListener;
    }
}
