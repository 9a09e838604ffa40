/*
 * Starts EstopSettingActivity from SystemSettingActivity when clicked. The intent is built with
 * the activity's context and carries no extras, and SystemSettingActivity is left open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemSettingActivity;

public class SystemSettingEstopClickListener implements View.OnClickListener {
    final SystemSettingActivity target;
    public SystemSettingEstopClickListener(SystemSettingActivity target) {
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(SystemSettingActivity.getContext(target),
                EstopSettingActivity.class);
        target.startActivity(i);
    }
}
