/*
 * RxJava Func1 that accepts a City only when it is non-null, so used as a filter it keeps null
 * cities out of later steps.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.app.bus.model.galbetra.City;

import rx.functions.Func1;

public class CityValidFunc implements Func1 {
    final NewNearByFg fragment;

    public CityValidFunc(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object o) {
        City city = (City) o;
        return isValidCity(city);
    }

    /**
     * Returns a boxed Boolean because the raw Func1 returns Object.
     */
    public Boolean isValidCity(City city) {
        return city != null;
    }
}
