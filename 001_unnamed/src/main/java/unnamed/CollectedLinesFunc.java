/*
 * RxJava function that maps each WorkingDayRepo to a new Observable of the user's collected lines.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;
import com.galbetra.ZhangChengTongBus.receive.NotifyReceive;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CollectedLinesFunc implements Func1 {
    final NotifyReceive receiver;

    public CollectedLinesFunc(NotifyReceive receive) {
        this.receiver = receive;
    }

    @Override
    public Object call(Object object) {
        WorkingDayRepo repo = (WorkingDayRepo) object;
        return getCollectedLines(repo);
    }

    /**
     * The repo's contents do not affect the result; its arrival only triggers the lookup, which
     * uses the application instance as context, so every call asks ObsBaseUtil again.
     */
    public Observable<List<Line>> getCollectedLines(WorkingDayRepo repo) {
        Log.i("NotifyReceive", "call: get collect line");
        return ObsBaseUtil.getCollectedLine(MyApplication.instance);
    }
}
