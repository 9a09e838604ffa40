/*
 * Runnable that, when run, passes its City to ChildHolder.setAllData along with the same holder,
 * deferring the data binding to whatever thread or handler later executes it.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.app.bus.model.galbetra.City;

public class ChildHolderSetDataRunnable implements Runnable {

    final MapOfflineActivity activity;
    final ChildHolder holder;
    final City city;

    public ChildHolderSetDataRunnable(MapOfflineActivity activity, ChildHolder holder, City city) {
        this.activity = activity;
        this.holder = holder;
        this.city = city;
    }

    @Override
    public void run() {
        holder.setAllData(city, holder);
    }
}
