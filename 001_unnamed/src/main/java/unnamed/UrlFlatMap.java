/*
 * Turns the ad-open flag into a stream of the selected city's code.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopModelImp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import rx.Observable;
import rx.functions.Func1;

public class UrlFlatMap implements Func1<Boolean,Observable<String>> {
    final BusEStopModelImp model;

    public UrlFlatMap(BusEStopModelImp imp) {
        this.model = imp;
    }

    @Override
    public Observable<String> call(Boolean aBoolean) {
        return selectedCityCode( aBoolean);
    }

    
    public Observable<String> selectedCityCode( Boolean aBoolean) {
        // True reads the selected city and maps it to its code through CityToCodeFunc; false emits
        // a single null, and a null flag throws on unboxing.
        return aBoolean?
                ObsBaseUtil.getSelCity()
                        .map(new CityToCodeFunc(this)):
                Observable.just(null);

    }
}
