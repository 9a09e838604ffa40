/*
 * Turns a cached JSON string into a working-day list. An empty or null cache triggers a network
 * fetch for the region and line codes given at construction, while a non-empty cache is parsed
 * with Gson.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class WorkingDayListLoader implements Func1<String, Observable<List<WorkingDayRepo>>> {
    final String regionCode;
    final String lineCode;

    public WorkingDayListLoader(String regionCode, String lineCode) {
        this.regionCode = regionCode;
        this.lineCode = lineCode;
    }

    @Override
    public Observable<List<WorkingDayRepo>> call(String cached) {
        return parseOrFetch(cached);
    }

    public Observable<List<WorkingDayRepo>> parseOrFetch(String cached) {
        if (TextUtils.isEmpty(cached)) {
            return ObsBaseUtil.getWorkingDay(regionCode, lineCode);
        }
        // The TypeToken subclass carries the generic List of WorkingDayRepo type, so Gson builds
        // typed records instead of generic maps.
        return Observable.just((List<WorkingDayRepo>) new Gson().fromJson(cached, new WorkingDayListType(this).getType()));
    }
}
