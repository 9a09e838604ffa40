package unnamed;

import com.galbetra.ZhangChengTongBus.crash.CrashHandler;

import java.util.TimerTask;

/**
 * Runs the crash handler's delayed work once the timer it was scheduled on fires.
 */
public class CrashTimerTask extends TimerTask {
    final CrashHandler handler;

    public CrashTimerTask(CrashHandler crashHandler) {
        this.handler = crashHandler;
    }

    @Override
    public void run() {
        // This runs on the Timer's own background thread, not the main thread, once the delay
        // expires.
        CrashHandler.notifyCrash(this.handler);
    }
}
