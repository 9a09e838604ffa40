/*
 * Looks up points of interest for the upstream string together with the keyword fixed at
 * construction, and returns the lookup's observable list.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class PoiInfoListLoader implements Func1<String, Observable<List<PoiInfo>>> {
    final String keyword;

    public PoiInfoListLoader(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Observable<List<PoiInfo>> call(String s) {
        return ObsBaseUtil.getPoiInfoList(s,keyword);
    }
}
