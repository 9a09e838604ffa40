/*
 * Check step that passes a working-day list holding at least one record. A null or empty list
 * throws a NullPointerException, so the error reaches the subscriber instead of a plain false.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;

import java.util.List;

import rx.functions.Func1;

public final class WorkingDayListValidator implements Func1<List<WorkingDayRepo>, Boolean> {
    @Override
    public Boolean call(List<WorkingDayRepo> workingDayRepos) {
        return validateNonEmpty(workingDayRepos);
    }

    public Boolean validateNonEmpty(List<WorkingDayRepo> workingDayRepos) {
        if (workingDayRepos != null && !workingDayRepos.isEmpty()) {
            return true;
        }
        throw new NullPointerException("the workday is null,please retry");
    }
}
