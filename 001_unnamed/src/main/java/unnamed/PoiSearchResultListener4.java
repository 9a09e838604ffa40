/*
 * Baidu POI search callback that turns one search result into one Rx emission. A null result or
 * any error code becomes an empty list; otherwise the result's full POI list is emitted. In both
 * cases the subscriber completes and the PoiSearch is destroyed, so each search object serves one
 * request.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.Subscriber;

class PoiSearchResultListener4 implements OnGetPoiSearchResultListener {

    final PoiSearchOnSubscribe2 onSubscribe;
    final Subscriber subscriber;
    final PoiSearch search;

    PoiSearchResultListener4(PoiSearchOnSubscribe2 poiSearchOnSubscribe2, Subscriber subscriber, PoiSearch search) {
        this.onSubscribe = poiSearchOnSubscribe2;
        this.subscriber = subscriber;
        this.search = search;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            subscriber.onNext(new ArrayList());
        } else {
            subscriber.onNext(poiResult.getAllPoi());
        }
        subscriber.onCompleted();
        // Destroying after onCompleted releases the search, so this PoiSearch must not be used
        // again.
        search.destroy();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Detail results are only logged as JSON; nothing is emitted to the subscriber for them.
        Log.i("SearchPresentImp", "onGetPoiDetailResult: " + new Gson().toJson(poiDetailResult));
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
