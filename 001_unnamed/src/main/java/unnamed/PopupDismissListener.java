package unnamed;

import android.widget.PopupWindow;

import com.galbetra.app.bus.activity.BusEstopActivity;

/**
 * Takes the open-popup arrow off the older e-stop board's title when its line popup closes.
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
	private final BusEstopActivity activity;

	public PopupDismissListener(BusEstopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// Runs on every dismiss, whatever closed the popup; the nulls remove all four compound
		// drawables.
		activity.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
	}
}
