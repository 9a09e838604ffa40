/*
 * Closes the SystemSettingActivity when the view this listener is attached to is clicked; no
 * result or state is passed back.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.SystemSettingActivity;

public class SystemSettingCloseListener implements View.OnClickListener {
    final SystemSettingActivity target;
    public SystemSettingCloseListener(SystemSettingActivity target) {
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        target.finish();
    }
}
