package unnamed;

import android.content.DialogInterface;

import com.galbetra.app.bus.activity.EstopSettingActivity;

/**
 * The arrival reminder choice of EstopSettingActivity: keeps the chosen position ("sp_arrive_pos") and closes the dialog.
 */
public class ArriveChoiceListener implements DialogInterface.OnClickListener {
	private final EstopSettingActivity activity;

	public ArriveChoiceListener(EstopSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the chosen item's index in the dialog list.
		EstopSettingActivity.setArrivePos(activity, which);
		activity.saveChoice(which, "sp_arrive_pos");
		// The dialog closes only after the choice has been stored.
		dialog.dismiss();
	}
}
