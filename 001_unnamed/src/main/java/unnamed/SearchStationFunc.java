/*
 * An RxJava Func1 that re-emits the incoming station list when it has entries, and otherwise falls
 * back to the remote station search for the stored keyword. A null or empty list yields
 * ApiManageDoudou.getSearchStation(keyword); a list such as [a, b] comes back unchanged through
 * Observable.just.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchModelImp;
import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class SearchStationFunc implements Func1 {
    final SearchModelImp model;
    final String keyword;

    public SearchStationFunc(SearchModelImp model, String keyword) {
        this.model = model;
        this.keyword = keyword;
    }

    @Override
    public Object call(Object input) {
        // The raw cast means the input must be a List of AutoItem, or null.
        return fetchStations((List) input);
    }

    public Observable<List<AutoItem>> fetchStations(List<AutoItem> autoItems) {
        return autoItems != null && !autoItems.isEmpty() ? Observable.just(autoItems) : ApiManageDoudou.getSearchStation(keyword);
    }
}
