package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;

import rx.functions.Func2;

// Ascending by search time (oldest → newest)
public final class HistoryTimeAscComparator implements Func2<HistoryRepo, HistoryRepo, Integer> {

    /**
     * Used as an Rx sort function; a negative result puts the first argument earlier.
     */
    @Override
    public Integer call(HistoryRepo historyRepo, HistoryRepo historyRepo2) {
        return compareSearchTimeAsc(historyRepo, historyRepo2);
    }

    public Integer compareSearchTimeAsc(HistoryRepo a, HistoryRepo b) {
        // Example: times 100 and 250 give a negative result, so the 100 entry sorts first.
        return Long.compare(a.getSearchTime(), b.getSearchTime());
    }
}
