/*
 * Click handler for the close control of MapOfflineActivity's remind banner: it hides the banner
 * and stores a true "closed" flag in shared preferences, so the choice outlives this view.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.androidapi.util.SharedPreUtil;

public class OfflineCloseClickListener implements View.OnClickListener {

    final MapOfflineActivity activity;

    public OfflineCloseClickListener(MapOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MapOfflineActivity.getRemindLayout(activity).setVisibility(View.GONE);
        SharedPreUtil.putBooleanValue(MapOfflineActivity.getHolderContext(activity), "closed", true);
    }
}
