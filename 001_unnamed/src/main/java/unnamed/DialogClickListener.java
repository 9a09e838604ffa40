package unnamed;

import android.content.DialogInterface;

import com.galbetra.app.bus.activity.BaseActivity;

/**
 * The retry button of BaseActivity's error dialog: closes the dialog.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {
	private final BaseActivity activity;

	public DialogClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the dialog is dismissed, and which button was pressed is not checked.
		dialog.dismiss();
	}
}
