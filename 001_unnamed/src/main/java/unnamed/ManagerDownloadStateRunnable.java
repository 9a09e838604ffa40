/*
 * Carries a download-state change for one row in a Runnable, to be posted where views may be
 * changed. Running it redraws the holder from the captured city.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MapOfflineManagerDownAdapter;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.app.bus.model.galbetra.City;

/** Refreshes a row of the download-manager list with the city's new download data. */
public class ManagerDownloadStateRunnable implements Runnable {
    final MapOfflineManagerDownAdapter adapter;
    final ChildHolder holder;
    final City city;

    public ManagerDownloadStateRunnable(MapOfflineManagerDownAdapter adapter, ChildHolder holder, City city) {
        this.adapter = adapter;
        this.holder = holder;
        this.city = city;
    }

    @Override
    public void run() {
        // A state change takes the same setAllData path as a progress update.
        holder.setAllData(city, holder);
    }
}
