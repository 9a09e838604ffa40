/*
 * Flattens a list of working-day records into an observable that emits each record in list order.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class WorkingDayListToObservable implements Func1<List<WorkingDayRepo>, Observable<WorkingDayRepo>> {

    @Override
    public Observable<WorkingDayRepo> call(List<WorkingDayRepo> workingDayRepos) {
        return Observable.from(workingDayRepos);
    }
}
