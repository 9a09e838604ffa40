/*
 * An identity map: it returns the same BDLocation and only enforces the cast.
 */
package unnamed;

import com.baidu.location.BDLocation;

import rx.functions.Func1;

public final class LocationPassThrough implements Func1 {
    @Override
    public Object call(Object o) {
        return passThrough(((BDLocation) o));
    }

    /**
     * Any element that isn't a BDLocation fails with ClassCastException in call.
     */
    public BDLocation passThrough(BDLocation bDLocation) {
        return bDLocation;
    }
}
