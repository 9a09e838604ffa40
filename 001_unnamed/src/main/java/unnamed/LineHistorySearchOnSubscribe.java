/*
 * Searches the saved line history for items whose keyword field or name contains the search text.
 * It emits at most limit matches, in stored order, as one list and then completes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class LineHistorySearchOnSubscribe implements Observable.OnSubscribe<List<AutoItem>> {

    final Context context;
    final String keyword;
    final int limit;

    public LineHistorySearchOnSubscribe(Context context, String keyword, int limit) {
        this.context = context;
        this.keyword = keyword;
        this.limit = limit;
    }

    @Override
    public void call(Subscriber<? super List<AutoItem>> subscriber) {
        emitMatchingLines(subscriber);
    }

    public void emitMatchingLines(Subscriber<? super List<AutoItem>> subscriber) {
        // all is iterated without a null check, so the manager must return a list here.
        final List<AutoItem> all = new History_LineManager(context).selectedAll();
        List<AutoItem> autoItems = new ArrayList<>();
        int count = 0;
        for (AutoItem autoItem : all) {
            // Both tests are case-sensitive substring checks. A field that is null or empty never
            // matches, and either field matching is enough.
            final boolean isLineNameMatch = !TextUtils.isEmpty(autoItem.keyword) && autoItem.keyword.contains(keyword);
            final boolean isStationNameMatch = !TextUtils.isEmpty(autoItem.name) && autoItem.name.contains(keyword);
            if (isLineNameMatch || isStationNameMatch) {
                // The count is tested before it is incremented. With limit 3, matches 1 to 3 see
                // 0, 1 and 2 and are added, and the fourth sees 3 and breaks. A limit of 0 or less
                // adds nothing.
                if (count++ < limit) {
                    autoItems.add(autoItem);
                } else {
                    break;
                }
            }
        }
        // The list is emitted even when nothing matched.
        subscriber.onNext(autoItems);
        subscriber.onCompleted();
    }

}
