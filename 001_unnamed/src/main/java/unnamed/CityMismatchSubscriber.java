/*
 * Takes a City from an Rx stream, logs a fixed message under the "dialog" tag and asks the
 * fragment to show its city dialog for that city's name.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.app.bus.model.galbetra.City;

public class CityMismatchSubscriber extends MySubscriber {
    final NewNearByFg fragment;

    public CityMismatchSubscriber(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        City city = (City) o;
        handleCityMismatch(city);
    }

    public void handleCityMismatch(City city) {
        Log.i("dialog", "城市不匹配");
        NewNearByFg.showCityDialogFor(fragment, city.name);
    }
}
