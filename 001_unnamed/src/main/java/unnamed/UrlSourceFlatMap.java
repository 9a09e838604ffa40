/*
 * Supplies the ad-open flag. A null input asks ApiManager2's service through adIsOpen, while any
 * non-null value is re-emitted as a single item, so a known flag skips the service call.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopModelImp;
import com.galbetra.ZhangChengTongBus.Api.ApiManager2;

import rx.Observable;
import rx.functions.Func1;

public class UrlSourceFlatMap implements Func1<Boolean,Observable<Boolean>> {
    final BusEStopModelImp model;

    public UrlSourceFlatMap(BusEStopModelImp imp) {
        this.model = imp;
    }

    @Override
    public Observable<Boolean> call(Boolean aBoolean) {
        return adOpenStatus( aBoolean);
    }

    
    public Observable<Boolean> adOpenStatus( Boolean aBoolean) {
        return aBoolean == null ?
                ApiManager2.getService().adIsOpen() :
                Observable.just(aBoolean);
    }
}
