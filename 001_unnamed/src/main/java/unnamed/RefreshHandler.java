/*
 * A Handler for a bus holder that ignores every message; its no-argument constructor binds it to
 * the Looper of the thread that creates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.galbetra.ZhangChengTongBus.holder.BusHolder;

public class RefreshHandler extends Handler {
    private final BusHolder holder;

    public RefreshHandler(BusHolder holder) {
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message m) {
    }
}
