package unnamed;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchModelImp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import rx.Observable;
import rx.functions.Func1;

/**
 * Takes a boolean flag and returns an Observable emitting
 * the current BDLocation from ObsBaseUtil.getBDlocation(context).
 */
public class BDLocationFetcher implements Func1 {

    final SearchModelImp searchModel;
    final Context context;

    public BDLocationFetcher(SearchModelImp searchModel, Context context) {
        this.searchModel = searchModel;
        this.context     = context;
    }

    @Override
    public Object call(Object o) {
        return fetchLocation((Boolean) o);
    }

    /**
     * Fetches the current BDLocation.
     *
     * @param permitted the incoming flag (unused)
     * @return an Observable emitting the current BDLocation
     */
    public Observable<BDLocation> fetchLocation(Boolean permitted) {
        // The incoming flag is ignored; the location is requested whatever value arrives.
        return ObsBaseUtil.getBDlocation(context);
    }

}
