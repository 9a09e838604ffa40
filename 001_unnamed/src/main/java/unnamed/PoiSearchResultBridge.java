/*
 * Bridges a PoiSearch callback into an RxJava subscriber. On a POI result it emits exactly one
 * list, completes, and then destroys the search, so each bridge and search serve a single query.
 * Detail and indoor results are ignored.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;

class PoiSearchResultBridge implements OnGetPoiSearchResultListener {
    final PoiSearchOnSubscribe owner;
    final Subscription subscription;
    final Subscriber subscriber;
    final PoiSearch search;

    PoiSearchResultBridge(PoiSearchOnSubscribe owner, Subscription subscription, Subscriber subscriber, PoiSearch search) {
        this.owner = owner;
        this.subscription = subscription;
        this.subscriber = subscriber;
        this.search = search;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Cancels the stored subscription once the subscriber has unsubscribed; a null
        // subscription skips this step.
        if (subscription != null && subscriber.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // A null result or any error code yields an empty list, so downstream always receives a
        // list rather than an error.
        if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            subscriber.onNext(poiResult.getAllPoi());
        } else {
            subscriber.onNext(new ArrayList<>());
        }
        subscriber.onCompleted();
        // Destroy runs after completion, so the PoiSearch can't be reused afterwards.
        search.destroy();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }
}
