package unnamed;

import android.content.DialogInterface;

import com.galbetra.app.bus.activity.EstopSettingActivity;

/**
 * The reminder message duration choice of EstopSettingActivity: keeps the chosen position ("sp_notice_pos") and closes the dialog.
 */
public class NoticeChoiceListener implements DialogInterface.OnClickListener {
	private final EstopSettingActivity activity;

	public NoticeChoiceListener(EstopSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the item's index, so the saved value is a position that depends on the order of
		// the choice items.
		EstopSettingActivity.setNoticePos(activity, which);
		activity.saveChoice(which, "sp_notice_pos");
		dialog.dismiss();
	}
}
