/*
 * An RxJava Func1 that takes the upstream string, passes it to ApiManageDoudou.getService, and
 * requests an e-stop by the stop id and stop name fixed at construction.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Observable;
import rx.functions.Func1;

public final class BusEStopByIdAndNameFetcher implements Func1 {
    final long stopId;
    final String stopName;

    public BusEStopByIdAndNameFetcher(long j, String str) {
        this.stopId = j;
        this.stopName = str;
    }

    @Override
    public Object call(Object o) {
        return fetchBusEStopByIdAndName(((String) o));
    }

    public Observable<BaseRevResult<BusEStop>> fetchBusEStopByIdAndName(String str) {
        // The id is sent as a decimal string, so 42 becomes "42". The second and fourth arguments
        // are null, and the last is an empty string.
        return ApiManageDoudou.getService(str).getBusEStop("" + this.stopId, null, this.stopName, null, "");
    }
}
