/*
 * Closes the option popup, then offers the notice's share text through the system chooser to any
 * app that takes plain text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.app.bus.activity.SystemNoticeDetailActivity;

/**
 * Second option of the notice detail's popup: shares the notice through another app.
 */
public class PopupOptionTwoListener implements View.OnClickListener {
	private final SystemNoticeDetailActivity activity;

	public PopupOptionTwoListener(SystemNoticeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SystemNoticeDetailActivity.getPopupWindow(activity).dismiss();
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The text/plain type limits the chooser to apps that accept plain-text shares.
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, SystemNoticeDetailActivity.getShareText(activity));
		// With a null title, the chooser shows its own default heading.
		SystemNoticeDetailActivity.getContext(activity).startActivity(Intent.createChooser(intent, null));
	}
}
