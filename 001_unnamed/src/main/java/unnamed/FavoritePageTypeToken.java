/*
 * Captures the List<String> type so Gson can parse one key's saved page numbers while checking
 * favourites.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class FavoritePageTypeToken extends TypeToken<List<String>> {
    final FavoriteClickListener clickListener;

    FavoritePageTypeToken(FavoriteClickListener favoriteClickListener) {
        this.clickListener = favoriteClickListener;
    }
}
