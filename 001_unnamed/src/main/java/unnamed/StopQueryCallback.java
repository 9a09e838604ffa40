package unnamed;

import com.galbetra.app.bus.activity.BusEstopActivity;
import com.galbetra.app.bus.model.bus.Line;

/**
 * Shows the board's line name from the local city data on the older e-stop board while the server is asked.
 */
public class StopQueryCallback implements DataCallback {
	private final BusEstopActivity activity;

	public StopQueryCallback(BusEstopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(Line line) {
		// A missing line, or a title view not yet bound, leaves the title as it was.
		if (line != null && activity.titleText != null) {
			activity.titleText.setText(line.name);
		}
	}
}
