/*
 * Finds, among a list of cities, the one whose name matches the fragment's current city name once
 * the 市 character is dropped from both. It stores that city as the fragment's pending city and
 * asks the fragment to show its change-city dialog.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

import rx.functions.Action1;

public class CityListAction implements Action1 {
    final NewNearByFg fragment;

    public CityListAction(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object data) {
        onCitiesLoaded((List<City>) data);
    }

    public void onCitiesLoaded(List<City> cities) {
        // Every city is checked with no early exit, so if several names match, the last match is
        // the one kept.
        for (City city : cities) {
            String strippedCityName = city.name.replace("市", "");
            if (strippedCityName.equals(fragment.curCityName.replace("市", ""))) {
                fragment.pendingCity = city;
            }
        }
        if (fragment.pendingCity != null) {
            NewNearByFg.showChangeCityDialogFor(fragment, fragment.pendingCity.name);
        }
    }
}
