/*
 * RxJava predicate that passes a NotifyRepo only when its latest count is negative.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Repo.model.NotifyRepo;
import com.galbetra.ZhangChengTongBus.service.NotifyService;

import rx.functions.Func1;

public class PassedStationFilter implements Func1 {
    final NotifyService service;

    public PassedStationFilter(NotifyService service) {
        this.service = service;
    }

    @Override
    public Object call(Object object) {
        NotifyRepo repo = (NotifyRepo) object;
        return hasPassedStation(repo);
    }

    public Boolean hasPassedStation(NotifyRepo repo) {
        Log.i(NotifyService.getTag(), "call: last=" + (int) repo.getLastest());
        // For example a latest of -1 passes, while 0, the arriving case, and any positive count
        // are rejected.
        return repo.getLastest() < 0;
    }
}
