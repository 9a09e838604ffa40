/*
 * An RxJava Func1 that pairs the upstream string with the captured station's name and delegates
 * the POI search to ObsBaseUtil.getPoiInfoList.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class PoiInfoListFetcher implements Func1 {
    final Station station;

    public PoiInfoListFetcher(Station station) {
        this.station = station;
    }

    @Override
    public Object call(Object o) {
        return fetchPoiInfoList(((String) o));
    }

    public Observable<List<PoiInfo>> fetchPoiInfoList(String str) {
        // Reads station.name at call time, so a null station throws NullPointerException here.
        return ObsBaseUtil.getPoiInfoList(str, this.station.name);
    }
}
