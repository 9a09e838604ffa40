/*
 * Rx source that runs a Baidu in-city POI search for the stored city and keyword and passes the
 * result to PoiSearchResultListener4. Nothing is emitted here; the listener later emits one list,
 * completes the subscriber and destroys the search.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class PoiSearchOnSubscribe2 implements Observable.OnSubscribe<List<PoiInfo>> {

    final String city;
    final String keyword;

    public PoiSearchOnSubscribe2(String city, String keyword) {
        this.city = city;
        this.keyword = keyword;
    }

    @Override
    public void call(Subscriber<? super List<PoiInfo>> subscriber) {
        searchPois(subscriber);
    }

    public void searchPois(Subscriber<? super List<PoiInfo>> subscriber) {
        subscriber.onStart();

        PoiSearch search = PoiSearch.newInstance();
        // The listener is set before searchInCity starts the request, so the request has a
        // callback to deliver its result to.
        search.setOnGetPoiSearchResultListener(new PoiSearchResultListener4(this, subscriber, search));
        search.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword));
    }
}
