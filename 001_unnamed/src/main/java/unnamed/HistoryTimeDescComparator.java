package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;

import rx.functions.Func2;

/**
 * Used as an Rx sort function for newest-first order.
 */
public final class HistoryTimeDescComparator implements Func2<HistoryRepo, HistoryRepo, Integer> {

    @Override
    public Integer call(HistoryRepo historyRepo, HistoryRepo historyRepo2) {
        return compareSearchTimeDesc(historyRepo, historyRepo2);
    }

    public Integer compareSearchTimeDesc(HistoryRepo a, HistoryRepo b) {
        // Example: times 100 and 250 give a positive result, so the 250 entry sorts first.
        return Long.compare(b.getSearchTime(), a.getSearchTime());
    }
}
