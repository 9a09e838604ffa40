/*
 * Runnable for the same expand adapter. When run, it hands the given city to the child holder's
 * setAllData, passing the holder again as the second argument, so the views update then.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MapOfflineExpandAdapter;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.app.bus.model.galbetra.City;

public class ExpandChildDataTask2 implements Runnable {
    final MapOfflineExpandAdapter adapter;
    final ChildHolder holder;
    final City city;

    public ExpandChildDataTask2(MapOfflineExpandAdapter adapter, ChildHolder holder, City city) {
        this.adapter = adapter;
        this.holder = holder;
        this.city = city;
    }

    @Override
    public void run() {
        holder.setAllData(city, this.holder);
    }
}
