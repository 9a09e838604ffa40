/*
 * Runnable that, when run, fills a ChildHolder from a City by calling setAllData with the holder
 * itself as the second argument, so the fill happens on whichever thread or queue runs it.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.app.bus.model.galbetra.City;

public class ChildHolderRefreshRunnable implements Runnable {

    final MapOfflineActivity activity;
    final ChildHolder holder;
    final City city;

    public ChildHolderRefreshRunnable(MapOfflineActivity activity, ChildHolder holder, City city) {
        this.activity = activity;
        this.holder = holder;
        this.city = city;
    }

    @Override
    public void run() {
        holder.setAllData(city, holder);
    }
}
