package unnamed;

import com.galbetra.app.bus.activity.BusEstopActivity;

/**
 * The older e-stop board's timed refresh: asks the server again without the loading bar.
 */
public class RefreshRunnable4 implements Runnable {
	private final BusEstopActivity activity;

	public RefreshRunnable4(BusEstopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// false is the no-loading-bar flag, so the timed refresh updates the board quietly.
		BusEstopActivity.accessStartQuery(activity, false);
	}
}
