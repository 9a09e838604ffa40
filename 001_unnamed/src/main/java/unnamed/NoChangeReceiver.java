/*
 * Broadcast receiver for the solutions screen that shows a DialogChange dialog with the no_change
 * string when it gets the "no_change_solu" action. Any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.app.bus.R;

public class NoChangeReceiver extends BroadcastReceiver {
    final BusChangeSolutionsActivity activity;

    public NoChangeReceiver(BusChangeSolutionsActivity busChangeSolutionsActivity) {
        activity = busChangeSolutionsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String act = intent.getAction();
        if ("no_change_solu".equals(act)) {
            // The dialog uses the receiver's context argument with the stored activity, and its
            // first text is empty.
            new DialogComm(context, activity, DialogTypeEnum.DialogChange).show("", activity.getString(R.string.no_change));
        }
    }
}
