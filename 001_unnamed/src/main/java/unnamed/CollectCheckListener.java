package unnamed;

import android.widget.CompoundButton;

import com.galbetra.app.bus.activity.BusEstopActivity;

/**
 * The favourite box of the older e-stop board: checking saves the stop, unchecking removes it (only when the
 * saved state differs, so setting the box from the database does nothing).
 */
public class CollectCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final BusEstopActivity activity;

	public CollectCheckListener(BusEstopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// The early return also stops a second save when the box is set to a state the stop
		// already has.
		if (checked == BusEstopActivity.accessIsCollected(activity)) {
			return;
		}
		if (checked) {
			BusEstopActivity.accessCollectStop(activity, true);
		} else {
			// Unchecking passes false to the activity's result handler instead of calling the save
			// path.
			BusEstopActivity.accessShowCollectResult(activity, false);
		}
	}
}
