/*
 * Broadcast receiver for LogoNewActivity that restarts the app-start fetch once the network comes
 * back. It acts only on the net-ok action while the first-run preference is true, which it also
 * assumes when the key is missing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.LogoNewActivity;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

public class NetOkReceiver extends BroadcastReceiver {

    final LogoNewActivity activity;

    public NetOkReceiver(LogoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_net_ok".equals(intent.getAction())
                && SharedPreUtil.getBooleanValue(context,
                "isFirstRun4_0_0", true)) {
            // If the activity had recorded the network as down, mark it up, tell the user the link
            // is restored, then fetch.
            if (!LogoNewActivity.isNetAvailable(activity)) {
                LogoNewActivity.setNetAvailable(activity, true);
                ToastUtil.showToast(context, R.string.net_relink);
                LogoNewActivity.fetchAppStartFrom(activity);
            } else {
                // Network was already up: fetch only if the start request has not yet succeeded.
                if (!LogoNewActivity.isStarted(activity)) {
                    LogoNewActivity.fetchAppStartFrom(activity);

                }
            }
        }
    }
}
