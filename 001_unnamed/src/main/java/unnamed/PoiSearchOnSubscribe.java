/*
 * Rx source that runs a keyword search within one city through the Baidu map search API, with an
 * 8-second timer started alongside it. The timer subscriber and the result listener both get the
 * subscriber and the PoiSearch, and the listener also receives the timer subscription.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 百度地图POI城市内检索
 */
public final class PoiSearchOnSubscribe implements Observable.OnSubscribe<List<PoiInfo>> {
    final String city;
    final String keyword;

    public PoiSearchOnSubscribe(String city, String keyword) {
        this.city = city;
        this.keyword = keyword;
    }

    @Override
    public void call(Subscriber<? super List<PoiInfo>> sub) {
        searchPois(sub);
    }

    public void searchPois(Subscriber<? super List<PoiInfo>> sub) {
        sub.onStart();
        PoiSearch poiSearch = PoiSearch.newInstance();
        Subscription timeoutSub = Observable.timer(8L, TimeUnit.SECONDS)
                .subscribe(new PoiSearchTimeoutSubscriber(this, poiSearch, sub));
        // The listener must be set before searchInCity, or a result could arrive with nothing to
        // receive it.
        poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultBridge(this, timeoutSub, sub, poiSearch));
        // 城市内检索
        poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword));
    }
}
