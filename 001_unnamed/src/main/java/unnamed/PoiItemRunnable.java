/*
 * Turns one AutoItem into a temporary Station that carries only its name and position. It then
 * adds a marker for that station to the fragment's map with the flag set to true. No id or other
 * station data is copied.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

public class PoiItemRunnable implements Runnable {
    final NearByFragment fragment;
    final AutoItem item;

    public PoiItemRunnable(NearByFragment fragment, AutoItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        Station temp = new Station();
        temp.name = item.name;
        temp.pos = item.pos;
        NearByFragment.addStationMarkerFor(fragment, temp, true);
    }
}
