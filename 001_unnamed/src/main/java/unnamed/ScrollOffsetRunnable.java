package unnamed;

import com.galbetra.app.bus.activity.BusEstopActivity;

/**
 * Scrolls the older e-stop board's station list by the offset it computed, once the list is laid out.
 */
public class ScrollOffsetRunnable implements Runnable {
	private final BusEstopActivity activity;

	public ScrollOffsetRunnable(BusEstopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The offset is read when this runs, not when it is posted; positive pixel values bring
		// later rows into view.
		BusEstopActivity.accessStationList(activity).smoothScrollBy(BusEstopActivity.accessScrollOffset(activity), 0);
	}
}
