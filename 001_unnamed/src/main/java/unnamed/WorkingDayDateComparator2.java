/*
 * Orders working-day records by their date strings with String.compareTo. This lexicographic order
 * matches calendar order only when all dates share one fixed-width, largest-unit-first format.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;

import rx.functions.Func2;

public final class WorkingDayDateComparator2 implements Func2<WorkingDayRepo, WorkingDayRepo, Integer> {
    @Override
    public Integer call(WorkingDayRepo workingDayRepo1, WorkingDayRepo workingDayRepo2) {
        return compareDates(workingDayRepo1, workingDayRepo2);
    }

    public Integer compareDates(WorkingDayRepo first, WorkingDayRepo second) {
        return first.getDate().compareTo(second.getDate());
    }
}
