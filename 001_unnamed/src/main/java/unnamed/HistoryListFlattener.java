/*
 * Flattens a history list into an Observable that emits each entry on its own.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class HistoryListFlattener implements Func1<List<HistoryRepo>, Observable<HistoryRepo>> {

    @Override
    public Observable<HistoryRepo> call(List<HistoryRepo> historyRepos) {
        return toObservable(historyRepos);
    }

    public Observable<HistoryRepo> toObservable(List<HistoryRepo> historyRepos) {
        // Observable.from emits the elements in list order and then completes. An empty list
        // completes without emitting anything.
        return Observable.from(historyRepos);
    }

}
