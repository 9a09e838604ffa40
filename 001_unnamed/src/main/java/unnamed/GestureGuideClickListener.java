/*
 * Click handler that dismisses the specific popup window given at construction, rather than one
 * looked up on the stop activity it also holds.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class GestureGuideClickListener implements View.OnClickListener {
    final BusEstopActivity busEstopActivity;
    final PopupWindow popupWindow;

    public GestureGuideClickListener(BusEstopActivity busEstopActivity, PopupWindow popupWindow) {
        this.busEstopActivity = busEstopActivity;
        this.popupWindow = popupWindow;
    }

    public void onClick(View v) {
        this.popupWindow.dismiss();
    }
}
