package unnamed;

import android.content.DialogInterface;

import com.galbetra.app.bus.activity.EstopSettingActivity;

/**
 * The auto refresh interval choice of EstopSettingActivity: keeps the chosen position ("sp_refresh_pos") and closes the dialog.
 */
public class RefreshChoiceListener implements DialogInterface.OnClickListener {
	private final EstopSettingActivity activity;

	public RefreshChoiceListener(EstopSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The activity's field and the saved value get the same index, keeping them in step; the
		// dialog closes only after both.
		EstopSettingActivity.setRefreshPos(activity, which);
		activity.saveChoice(which, "sp_refresh_pos");
		dialog.dismiss();
	}
}
