package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MapOfflineExpandAdapter;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.app.bus.model.galbetra.City;

/** Refreshes a row of the offline-map list with the city's new download data. */
public class DownloadProgressRunnable implements Runnable {
    final MapOfflineExpandAdapter adapter;
    final ChildHolder holder;
    final City city;

    public DownloadProgressRunnable(MapOfflineExpandAdapter adapter, ChildHolder holder, City city) {
        this.adapter = adapter;
        this.holder = holder;
        this.city = city;
    }

    @Override
    public void run() {
        // Rebinds the whole row, not just the progress, so the holder must still show this city
        // when the runnable runs.
        holder.setAllData(city, holder);
    }
}
