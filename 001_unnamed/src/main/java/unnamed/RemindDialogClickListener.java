package unnamed;

import android.content.DialogInterface;

import com.galbetra.app.bus.activity.BusEstopActivity;

/**
 * Confirming an arrival reminder of the older e-stop board turns reminders off until another station is picked.
 */
public class RemindDialogClickListener implements DialogInterface.OnClickListener {
	private final BusEstopActivity activity;

	public RemindDialogClickListener(BusEstopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The flag is cleared before the dialog closes, so later arrivals raise no new reminder
		// until a station choice sets it again.
		BusEstopActivity.accessSetRemindEnabled(activity, false);
		dialog.dismiss();
	}
}
