/*
 * Wraps a chosen search item in a new Station and shows that station's marker on the nearby map
 * when run later.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

public class DelayedItemSearchRunnable implements Runnable {
    private final NewNearByJjFragment fragment;
    private final AutoItem item;

    public DelayedItemSearchRunnable(NewNearByJjFragment fragment, AutoItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        // Only name and pos are copied from the item; every other Station field keeps its default.
        Station station = new Station();
        station.name = item.name;
        station.pos = item.pos;
        //并在地图上定位
        NewNearByJjFragment.showStationMarker(fragment, station, true);
    }
}
