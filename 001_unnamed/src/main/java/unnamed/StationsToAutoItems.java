/*
 * Converts stations into auto items, building one AutoItem from each station in list order.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class StationsToAutoItems implements Func1<List<Station>, List<AutoItem>> {
    @Override
    public List<AutoItem> call(List<Station> staList) {
        return convert(staList);
    }

    public List<AutoItem> convert(List<Station> staList) {
        List<AutoItem> autoItems;
        // A null or empty input gives a new empty list, so the output is never null.
        if (staList != null && !staList.isEmpty()) {
            autoItems = new ArrayList<>();
            for (Station staticStaion : staList) {
                AutoItem item = new AutoItem(staticStaion);
                autoItems.add(item);
            }
        } else {
            autoItems = new ArrayList<>();
        }
        return autoItems;
    }
}
