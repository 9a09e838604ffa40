/*
 * Keeps a cached working-day list when it reaches far enough ahead, and otherwise fetches a fresh
 * list from the network for the region and line codes.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class WorkingDayRefreshIfStale implements Func1<List<WorkingDayRepo>, Observable<List<WorkingDayRepo>>> {
    final String requiredDate;
    final String regionCode;
    final String lineCode;

    public WorkingDayRefreshIfStale(String requiredDate, String regionCode, String lineCode) {
        this.requiredDate = requiredDate;
        this.regionCode = regionCode;
        this.lineCode = lineCode;
    }

    @Override
    public Observable<List<WorkingDayRepo>> call(List<WorkingDayRepo> workingDayRepos) {
        return refreshIfStale(workingDayRepos);
    }

    public Observable<List<WorkingDayRepo>> refreshIfStale(List<WorkingDayRepo> workingDayRepos) {
        // Only the last record is checked, which relies on the list being in ascending date order.
        // If its date is at or after requiredDate, the cache still covers that date. An empty list
        // fails at this index.
        WorkingDayRepo lastRepo = workingDayRepos.get(workingDayRepos.size() - 1);
        if (lastRepo.getDate().compareTo(requiredDate) >= 0) {
            return Observable.just(workingDayRepos);
        }
        return ObsBaseUtil.getWorkingDay(regionCode, lineCode);
    }
}
