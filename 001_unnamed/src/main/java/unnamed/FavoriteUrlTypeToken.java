/*
 * Captures the List<String> type so Gson can parse the saved "listUrl" keys while checking
 * favourites.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class FavoriteUrlTypeToken extends TypeToken<List<String>> {
    final FavoriteClickListener clickListener;

    FavoriteUrlTypeToken(FavoriteClickListener favoriteClickListener) {
        this.clickListener = favoriteClickListener;
    }
}
