/*
 * Captures the List<String> type so Gson can parse a key's saved pages when a favourite is added.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SavePageTypeToken extends TypeToken<List<String>> {
    final BottomClickListener bottomListener;

    SavePageTypeToken(BottomClickListener bottomClickListener) {
        this.bottomListener = bottomClickListener;
    }
}
