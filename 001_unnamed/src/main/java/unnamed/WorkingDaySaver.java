/*
 * Subscriber that saves each non-empty working-day list it receives through ObsUtils.saveWorkDay,
 * using the Context given at construction.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;

import java.util.List;

public final class WorkingDaySaver extends BaseSubscriber<List<WorkingDayRepo>> {
    final Context context;

    public WorkingDaySaver(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(List<WorkingDayRepo> workingDayRepos) {
        saveIfPresent(workingDayRepos);
    }

    public void saveIfPresent(List<WorkingDayRepo> workingDayRepos) {
        if (workingDayRepos != null && !workingDayRepos.isEmpty()) {
            ObsUtils.saveWorkDay(context, workingDayRepos);
        } else {
            // A null or empty list is not saved. It is logged as a warning with an attached
            // NullPointerException for its stack trace, and nothing is thrown, so the stream
            // carries on.
            Log.w(ObsUtils.getTag(), "onNext: workingDayRepos is null",
                    new NullPointerException("the cache is null and can't get the correct info from service,please check the intenet"));
        }
    }
}
