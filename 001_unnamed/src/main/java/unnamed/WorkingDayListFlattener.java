/*
 * FlatMap step that emits each working-day record of a list one by one, in list order, so that
 * later filter and sort steps work on single records.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class WorkingDayListFlattener implements Func1<List<WorkingDayRepo>, Observable<WorkingDayRepo>> {
    @Override
    public Observable<WorkingDayRepo> call(List<WorkingDayRepo> workingDayRepos) {
        return flatten(workingDayRepos);
    }

    public Observable<WorkingDayRepo> flatten(List<WorkingDayRepo> workingDayRepos) {
        return Observable.from(workingDayRepos);
    }
}
