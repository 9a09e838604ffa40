/*
 * Receives a city name from an RxJava stream. When the fragment's current city name doesn't
 * contain it, it flags a location request and shows the city-change dialog with the current name.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;

import rx.functions.Action1;

/**
 * Action1选城市
 */
@SuppressWarnings("unused")
public class CitySelectedAction implements Action1 {
    private final NewNearByJjFragment fragment;

    public CitySelectedAction(NewNearByJjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if the stream emits anything but a String.
        String city = (String) o;
        applyNameFilter(city);
    }

    public void applyNameFilter(String city) {
        // This is a substring test, so an input "AB" against a current name "ABC" counts as no
        // change.
        if (!NewNearByJjFragment.getCurrentCity(fragment).name.contains(city)) {//城市变了，刷新
            NewNearByJjFragment.setLocationRequested(fragment, true);
            NewNearByJjFragment.showCityChangeDialog(fragment, NewNearByJjFragment.getCurrentCity(fragment).name);
        }
    }
}
