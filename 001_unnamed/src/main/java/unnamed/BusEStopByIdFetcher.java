/*
 * An RxJava Func1 that passes the upstream string to ApiManageDoudou.getService and requests an
 * e-stop by the stop id and city id captured in the constructor.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Observable;
import rx.functions.Func1;

public final class BusEStopByIdFetcher implements Func1 {
    final long stopId;
    final long cityId;

    public BusEStopByIdFetcher(long j, long j2) {
        this.stopId = j;
        this.cityId = j2;
    }

    @Override
    public Object call(Object o) {
        return fetchBusEStopById(((String) o));
    }

    public Observable<BaseRevResult<BusEStop>> fetchBusEStopById(String str) {
        // Both ids become strings through concatenation with "", so 7 and 310 are sent as "7" and
        // "310". The second and third arguments stay null.
        return ApiManageDoudou.getService(str).getBusEStop("" + this.stopId, null, null, "" + this.cityId, "");
    }
}
