/*
 * An RxJava Func1 that passes the upstream string to ApiManageDoudou.getService and requests bus
 * positions for the line id and direction stored at construction. It returns the wrapped response
 * Observable without unwrapping it.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.model.BusPositionBean;

import rx.Observable;
import rx.functions.Func1;

public final class BusPositionFetcher implements Func1 {
    final String lineId;
    final String direction;

    public BusPositionFetcher(String str, String str2) {
        this.lineId = str;
        this.direction = str2;
    }

    @Override
    public Object call(Object o) {
        return fetchBusPosition(((String) o));
    }

    public Observable<BaseRevResult<BusPositionBean>> fetchBusPosition(String str) {
        // Both values are sent exactly as given, with no conversion and no null checks.
        return ApiManageDoudou.getService(str).getBusPosition(this.lineId, this.direction);
    }
}
