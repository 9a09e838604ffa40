/*
 * Final flatMap step of NearLinesFetcher: logs that the line lists arrived and re-emits them
 * unchanged as a one-item Observable.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class NearLinesPassthrough implements Func1<List<StationList>, Observable<List<StationList>>> {
    /**
     * Reference to the creating fetcher; the shown methods don't read it.
     */
    final NearLinesFetcher parent;

    NearLinesPassthrough(NearLinesFetcher nearLinesFetcher) {
        parent = nearLinesFetcher;
    }

    @Override
    public Observable<List<StationList>> call(List<StationList> stationLists) {
        return passLines(stationLists);
    }

    public Observable<List<StationList>> passLines(List<StationList> stationLists) {
        Log.i(ApiManageDoudou.getTag(), "call: get the stationlists");
        return Observable.just(stationLists);
    }
}
