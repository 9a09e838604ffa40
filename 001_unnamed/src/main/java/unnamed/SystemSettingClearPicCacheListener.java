/*
 * Opens the SystemSettingActivity popup of type CLEAR_PIC_CACHE when clicked. The popup is filled
 * with the activity's clearPicOptions, so that field must be set before the click.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.SystemSettingActivity;
import com.galbetra.ZhangChengTongBus.interfaces.SystemSetType;

public class SystemSettingClearPicCacheListener implements View.OnClickListener {
    final SystemSettingActivity target;
    public SystemSettingClearPicCacheListener(SystemSettingActivity target) {
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        SystemSettingActivity.showPopupFor(target, SystemSetType.CLEAR_PIC_CACHE,
                target.clearPicOptions);
    }
}
