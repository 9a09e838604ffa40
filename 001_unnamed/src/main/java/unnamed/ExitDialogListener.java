package unnamed;

import android.content.DialogInterface;

import com.galbetra.app.bus.activity.WebActivity;

/**
 * The button of WebActivity's error dialog: leaves the page.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {
	private final WebActivity activity;

	public ExitDialogListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissing before finish keeps the dialog from outliving the activity's window.
		dialog.dismiss();
		activity.finish();
	}
}
