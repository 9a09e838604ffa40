/*
 * Touch listener for the option popup. An outside touch closes the popup and is consumed; any
 * other event returns false, so the view handles it as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.galbetra.app.bus.activity.SystemNoticeDetailActivity;

/**
 * Closes the notice detail's option popup when the user touches outside it.
 */
public class PopupTouchListener implements View.OnTouchListener {
	private final SystemNoticeDetailActivity activity;

	public PopupTouchListener(SystemNoticeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_OUTSIDE arrives only when the popup window is set to report touches outside it.
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			SystemNoticeDetailActivity.getPopupWindow(activity).dismiss();
			return true;
		}
		return false;
	}
}
