/*
 * Observable source that reads every selected city from the local city table through
 * CityListManager.selectedAll and emits that list once to the subscriber. The manager is built
 * anew on each subscription, using a context taken from the fragment.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SelectedCitiesOnSubscribe implements Observable.OnSubscribe {
    final NewNearByFg fragment;

    public SelectedCitiesOnSubscribe(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object subscriberObj) {
        emitSelectedCities((Subscriber<? super List<City>>) subscriberObj);
    }

    public void emitSelectedCities(Subscriber<? super List<City>> subscriber) {
        CityListManager cityListManager = new CityListManager(NewNearByFg.getServiceContext(fragment));
        subscriber.onNext(cityListManager.selectedAll());
    }
}
