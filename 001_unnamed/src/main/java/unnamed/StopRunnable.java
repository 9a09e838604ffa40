/*
 * Stops the bus holder's pending work by removing its pending runnable from the handler and
 * clearing the line task reference.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.holder.BusHolder;

public class StopRunnable implements Runnable {
    private final BusHolder holder;

    public StopRunnable(BusHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // removeCallbacks drops only posts that haven't run yet; one already running is not
        // interrupted.
        holder.handler.removeCallbacks(holder.pendingRunnable);
        if (BusHolder.getLineTask(holder) != null) {
            BusHolder.setLineTask(holder, null);
        }
    }
}
