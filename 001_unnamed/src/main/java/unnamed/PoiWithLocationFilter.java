/*
 * Filter predicate that keeps only points of interest that exist and have a location set.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;

import rx.functions.Func1;

public final class PoiWithLocationFilter implements Func1<PoiInfo, Boolean> {
    @Override
    public Boolean call(PoiInfo poiInfo) {
        return poiInfo != null && poiInfo.location != null;
    }
}
