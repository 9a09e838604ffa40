/*
 * RxJava predicate that passes a NotifyRepo only when the bus is arriving.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.Repo.model.NotifyRepo;
import com.galbetra.ZhangChengTongBus.service.NotifyService;

import rx.functions.Func1;

public class ArrivingStationFilter implements Func1 {
    final NotifyService service;

    public ArrivingStationFilter(NotifyService service) {
        this.service = service;
    }

    @Override
    public Object call(Object object) {
        NotifyRepo repo = (NotifyRepo) object;
        return isArriving(repo);
    }

    /**
     * Logs the repo as JSON, then returns true only for a valid repo whose latest count is exactly
     * 0, so negative and positive counts are both rejected.
     */
    public Boolean isArriving(NotifyRepo repo) {
        Log.i(NotifyService.getTag(), "call: " + new Gson().toJson(repo));
        return repo.isValid() && repo.getLastest() == 0;
    }
}
