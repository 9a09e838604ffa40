/*
 * Timeout side of the city POI search: when the timer fires, it destroys the search and emits an
 * empty list, so the subscriber receives a list even when no search response has come.
 */
package unnamed;

import com.baidu.mapapi.search.poi.PoiSearch;
import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;

import java.util.ArrayList;

import rx.Subscriber;

class PoiSearchTimeoutSubscriber extends MySubscriber<Long> {
    final PoiSearchOnSubscribe parent;
    final PoiSearch search;
    final Subscriber subscriber;

    PoiSearchTimeoutSubscriber(PoiSearchOnSubscribe parent, PoiSearch search, Subscriber subscriber) {
        this.parent = parent;
        this.search = search;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(Long aLong) {
        onTimeout(aLong);
    }

    public void onTimeout(Long timeout) {
        search.destroy();
        subscriber.onNext(new ArrayList<>());
    }
}
