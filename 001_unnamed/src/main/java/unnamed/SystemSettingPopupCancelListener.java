/*
 * Dismisses the settings activity's popupWindow when clicked. Unlike the dismiss listener, it does
 * not check first, so popupWindow must already exist.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.SystemSettingActivity;

public class SystemSettingPopupCancelListener implements View.OnClickListener {
    final SystemSettingActivity target;
    public SystemSettingPopupCancelListener(SystemSettingActivity target) {
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        target.popupWindow.dismiss();
    }
}
