/*
 * Filter that keeps working-day records dated on or after the given date by comparing strings
 * lexicographically. Equal dates pass, and a fixed-width date format is needed for this to match
 * calendar order.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;

import rx.functions.Func1;

public final class WorkingDayOnOrAfterFilter implements Func1<WorkingDayRepo, Boolean> {
    final String date;

    public WorkingDayOnOrAfterFilter(String date) {
        this.date = date;
    }

    @Override
    public Boolean call(WorkingDayRepo workingDayRepo) {
        return isOnOrAfter(workingDayRepo);
    }

    public Boolean isOnOrAfter(WorkingDayRepo workingDayRepo) {
        return workingDayRepo.getDate().compareTo(date) >= 0;
    }
}
