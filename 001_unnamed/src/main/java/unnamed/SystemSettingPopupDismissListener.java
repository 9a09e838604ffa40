/*
 * Dismisses the settings activity's popupWindow on click, but only if the popup has been created
 * and is showing.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.SystemSettingActivity;

public class SystemSettingPopupDismissListener implements View.OnClickListener {
    final SystemSettingActivity target;
    public SystemSettingPopupDismissListener(SystemSettingActivity target) {
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        // The null check comes first, so a click before any popup exists does nothing instead of
        // throwing.
        if (target.popupWindow != null && target.popupWindow.isShowing()) {
            target.popupWindow.dismiss();
        }
    }
}
