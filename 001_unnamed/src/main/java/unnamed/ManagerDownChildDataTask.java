/*
 * Runnable for the offline-map download manager adapter. When run, it fills the given child holder
 * with one city's data through setAllData, passing the holder itself as the second argument.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MapOfflineManagerDownAdapter;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.app.bus.model.galbetra.City;

public class ManagerDownChildDataTask implements Runnable {
    final MapOfflineManagerDownAdapter adapter;
    final ChildHolder holder;
    final City city;

    public ManagerDownChildDataTask(MapOfflineManagerDownAdapter adapter, ChildHolder holder, City city) {
        this.adapter = adapter;
        this.holder = holder;
        this.city = city;
    }

    @Override
    public void run() {
        holder.setAllData(city, this.holder);
    }
}
