/*
 * Searches the saved POI history for station-type items whose keyword field or name contains the
 * search text. It emits at most limit results, in stored order, as one list and then completes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class PoiHistorySearchOnSubscribe implements Observable.OnSubscribe<List<AutoItem>> {

    final Context context;
    final String keyword;
    final int limit;

    public PoiHistorySearchOnSubscribe(Context context, String keyword, int limit) {
        this.context = context;
        this.keyword = keyword;
        this.limit = limit;
    }

    @Override
    public void call(Subscriber<? super List<AutoItem>> subscriber) {
        emitMatchingPois(subscriber);
    }

    public void emitMatchingPois(Subscriber<? super List<AutoItem>> subscriber) {
        // all is iterated without a null check, so the manager must return a list here.
        final List<AutoItem> all = new History_POIManager(context).selectedAll();
        List<AutoItem> autoItems = new ArrayList<>();
        int count = 0;
        for (AutoItem autoItem : all) {
            // Both tests are case-sensitive substring checks. A field that is null or empty never
            // matches.
            final boolean keywordMatch = !TextUtils.isEmpty(autoItem.keyword) && autoItem.keyword.contains(keyword);
            final boolean nameMatch = !TextUtils.isEmpty(autoItem.name) && autoItem.name.contains(keyword);
            if (keywordMatch || nameMatch) {
                // Only items of type "type_station" are kept, and other matches neither count
                // toward the limit nor stop the loop. type is read only for matching items, so it
                // must be non-null for them.
                if (autoItem.type.equals("type_station")) {
                    // The post-increment tests the count before adding. With limit 2, two stations
                    // are added and the third matching station breaks the loop.
                    if (count++ < limit) {
                        autoItems.add(autoItem);
                    } else {
                        break;
                    }
                }
            }
        }
        // The list is emitted even when it is empty.
        subscriber.onNext(autoItems);
        subscriber.onCompleted();
    }

}
