package unnamed;

import com.galbetra.app.bus.activity.BusEstopActivity;
import com.galbetra.app.bus.model.bus.Line;

/**
 * Shows the reverse line's name from the local city data on the older e-stop board while the server is asked.
 */
public class LineQueryCallback implements DataCallback {
	private final BusEstopActivity activity;

	public LineQueryCallback(BusEstopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(Line line) {
		// A null line or a null title view leaves the title unchanged.
		if (line != null && activity.titleText != null) {
			activity.titleText.setText(line.name);
		}
	}
}
