/*
 * Captures the List<String> type so Gson can parse a key's saved pages when a favourite is
 * cancelled.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CancelPageTypeToken extends TypeToken<List<String>> {
    final BottomClickListener bottomListener;

    CancelPageTypeToken(BottomClickListener bottomClickListener) {
        this.bottomListener = bottomClickListener;
    }
}
