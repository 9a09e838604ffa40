package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchModelImp;

import rx.functions.Func1;

/**
 * Pass-through function that returns the received boolean unchanged.
 */
public class IdentityBooleanFunc implements Func1 {

    final SearchModelImp searchModel;

    public IdentityBooleanFunc(SearchModelImp searchModel) {
        this.searchModel = searchModel;
    }

    @Override
    public Object call(Object o) {
        return identity((Boolean) o);
    }

    /**
     * Returns the boolean flag unchanged.
     *
     * @param permitted the flag
     * @return the same boolean value received
     */
    public Boolean identity(Boolean permitted) {
        // Returns the same boxed value, null included.
        return permitted;
    }

}
