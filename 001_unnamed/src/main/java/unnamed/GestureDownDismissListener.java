/*
 * Click handler for a gesture-lead popup that dismisses the popup and then shows the right-gesture
 * lead. It skips that second step when the "gesture_lead_right_nearby" preference is false; the
 * preference defaults to true, so the lead shows when the key was never stored.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.androidapi.util.SharedPreUtil;

public class GestureDownDismissListener implements View.OnClickListener {
    final NearByFragment fragment;
    final PopupWindow popupWindow;

    public GestureDownDismissListener(NearByFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        if (SharedPreUtil.getBooleanValue(fragment.context, "gesture_lead_right_nearby", true)) {
            NearByFragment.showGestureLeadRight(fragment);
        }
    }
}
