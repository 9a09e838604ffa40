/*
 * Searches the saved transfer-plan records for ones whose start or end name contains the keyword.
 * It emits at most limit matches, in stored order, as one list and then completes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.app.bus.model.ChangeSolution;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class ChangeSolutionSearchOnSubscribe implements Observable.OnSubscribe<List<ChangeSolution>> {

    final Context context;
    final String keyword;
    final int limit;

    public ChangeSolutionSearchOnSubscribe(Context context, String keyword, int limit) {
        this.context = context;
        this.keyword = keyword;
        this.limit = limit;
    }

    @Override
    public void call(Subscriber<? super List<ChangeSolution>> subscriber) {
        emitMatchingChanges(subscriber);
    }

    public void emitMatchingChanges(Subscriber<? super List<ChangeSolution>> subscriber) {
        List<ChangeSolution> allChanges = new History_ChangeManager(context).selectedAll();
        List<ChangeSolution> autoItems = new ArrayList<>();

        int count = 0;
        // allChanges is iterated with no null check, so the manager must return a list here.
        for (ChangeSolution item : allChanges) {
            // Matching is a case-sensitive substring test. A missing endpoint, or an endpoint with
            // an empty name, never matches.
            boolean matchesFrom =item.from != null && !TextUtils.isEmpty(item.from.name) && item.from.name.contains(keyword);
            boolean matchesTo = item.to != null && !TextUtils.isEmpty(item.to.name) && item.to.name.contains(keyword);
            if (matchesFrom || matchesTo) {
                // The post-increment tests the count before adding. With limit 2, the first two
                // matches see 0 and 1 and are added, and the third sees 2 and stops the loop. A
                // limit of 0 or less adds nothing and breaks at the first match.
                if (count++ < limit) {
                    autoItems.add(item);
                } else {
                    break;
                }
            }
        }

        // The list is emitted even when it is empty, so subscribers always get one onNext before
        // completion.
        subscriber.onNext(autoItems);
        subscriber.onCompleted();
    }
}
