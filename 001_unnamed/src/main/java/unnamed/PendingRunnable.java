/*
 * Restarts the bus holder's line task when run, for example when posted to a handler.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.holder.BusHolder;

public class PendingRunnable implements Runnable {
    private final BusHolder holder;

    public PendingRunnable(BusHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        BusHolder.restartLineTask(holder);
    }
}
