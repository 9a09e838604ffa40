/*
 * Orders working-day records ascending by date through the date's own compareTo; a null date
 * throws.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;

import rx.functions.Func2;

public final class WorkingDayDateComparator implements Func2<WorkingDayRepo, WorkingDayRepo, Integer> {

    @Override
    public Integer call(WorkingDayRepo dateRepo1, WorkingDayRepo dateRepo2) {


        return dateRepo1.getDate().compareTo(dateRepo2.getDate());
    }
}
