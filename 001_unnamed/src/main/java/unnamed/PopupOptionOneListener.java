/*
 * Closes the notice detail's option popup, then opens a messaging app through an ACTION_SENDTO
 * intent with a blank smsto: address and the share text as the message body.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galbetra.app.bus.activity.SystemNoticeDetailActivity;

/**
 * First option of the notice detail's popup: sends the notice as a text message.
 */
public class PopupOptionOneListener implements View.OnClickListener {
	private final SystemNoticeDetailActivity activity;

	public PopupOptionOneListener(SystemNoticeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SystemNoticeDetailActivity.getPopupWindow(activity).dismiss();
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		// sms_body is the extra that common messaging apps read to fill in the message text.
		intent.putExtra("sms_body", SystemNoticeDetailActivity.getShareText(activity));
		SystemNoticeDetailActivity.getContext(activity).startActivity(intent);
	}
}
