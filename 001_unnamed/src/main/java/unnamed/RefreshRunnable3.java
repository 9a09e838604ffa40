/*
 * Reloads the bus holder's favourites, passing false, each time it is run.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.holder.BusHolder;

public class RefreshRunnable3 implements Runnable {
    private final BusHolder holder;

    public RefreshRunnable3(BusHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        BusHolder.reloadFavourites(holder, false);
    }
}
