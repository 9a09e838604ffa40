/*
 * Flattens a history list into an Observable that emits one entry at a time.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

//转成Observable.from形式
public final class HistoryObservableFlattener implements Func1<List<HistoryRepo>, Observable<HistoryRepo>> {

    @Override
    public Observable<HistoryRepo> call(List<HistoryRepo> historyReports) {
        return toObservable(historyReports);
    }

    public Observable<HistoryRepo> toObservable(List<HistoryRepo> historyReports) {
        // Entries are emitted in list order and the stream then completes. An empty list only
        // completes, with no items.
        return Observable.from(historyReports);
    }
}
