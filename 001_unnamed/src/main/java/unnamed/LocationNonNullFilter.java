package unnamed;

import com.baidu.location.BDLocation;

import rx.functions.Func1;

/**
 * Drops null location fixes from the stream.
 */
public final class LocationNonNullFilter implements Func1<BDLocation, Boolean> {
    @Override
    public Boolean call(BDLocation bdLocation) {
        return bdLocation != null;
    }
}
