/*
 * Click listener that dismisses the popupWindow held by EstopSettingActivity. The field is read
 * when the click happens, so the popup must have been assigned by then.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;

public class EstopPopupDismissListener implements View.OnClickListener {
    final EstopSettingActivity activity;

    public EstopPopupDismissListener(EstopSettingActivity estopsettingactivity) {
        this.activity = estopsettingactivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
    }
}
