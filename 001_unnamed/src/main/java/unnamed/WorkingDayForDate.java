/*
 * Picks the working-day record for the requested date from a list, and falls back to the list's
 * first entry when no record matches.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;

import java.util.List;

import rx.functions.Func1;

public final class WorkingDayForDate implements Func1<List<WorkingDayRepo>, WorkingDayRepo> {
    final String date;
    final Context context;

    public WorkingDayForDate(String date, Context context) {
        this.date = date;
        this.context = context;
    }

    @Override
    public WorkingDayRepo call(List<WorkingDayRepo> workingDayRepos) {
        return selectByDate(workingDayRepos);
    }

    public WorkingDayRepo selectByDate(List<WorkingDayRepo> workingDayRepos) {
        // When the first record is not for the requested date, the whole list is saved through
        // ObsUtils.saveWorkDay before the search. A list that starts at that date is not saved.
        if (workingDayRepos != null && !workingDayRepos.get(0).getDate().equals(date)) {
            ObsUtils.saveWorkDay(context, workingDayRepos);
        }
        for (WorkingDayRepo workingdayrepo : workingDayRepos) {
            if (workingdayrepo.getDate().equals(date)) {
                return workingdayrepo;
            }
        }
        return workingDayRepos.get(0);
    }
}
