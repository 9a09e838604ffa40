/*
 * An RxJava Func1 that passes the upstream string to ApiManageDoudou.getService and looks up an
 * e-stop by the two names given to the constructor, without any id.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Observable;
import rx.functions.Func1;

public final class BusEStopByNameFetcher implements Func1 {
    final String lineName;
    final String stopName;

    public BusEStopByNameFetcher(String str, String str2) {
        this.lineName = str;
        this.stopName = str2;
    }

    @Override
    public Object call(Object o) {
        return fetchBusEStopByName(((String) o));
    }

    public Observable<BaseRevResult<BusEStop>> fetchBusEStopByName(String str) {
        // The first and fourth arguments are null, because this lookup uses only the two names;
        // the trailing argument is an empty string.
        return ApiManageDoudou.getService(str).getBusEStop(null, this.lineName, this.stopName, null, "");
    }
}
