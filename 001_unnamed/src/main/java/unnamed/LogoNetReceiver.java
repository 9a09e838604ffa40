/*
 * On the action_net_ok broadcast, this asks LogoActivity to check the app start again. It does so
 * only while the isFirstRun4_0_0 preference is true, which is its default when unset.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

public class LogoNetReceiver extends BroadcastReceiver {
    final LogoActivity activity;

    public LogoNetReceiver(LogoActivity logoactivity) {
        this.activity = logoactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_net_ok".equals(intent.getAction()) && SharedPreUtil.getBooleanValue(context, "isFirstRun4_0_0", true)) {
            // The first broadcast after the network was marked down records it as up, shows the
            // reconnect toast and checks. Later broadcasts check again only while the started flag
            // set by LogoFirstRequestSubscriber is still false, so once it is true they do
            // nothing.
            if (!LogoActivity.getNetworkOk(this.activity)) {
                LogoActivity.setNetworkOk(this.activity, true);
                ToastUtil.showToast(context, R.string.net_relink);
                LogoActivity.checkNewAppStartOf(this.activity);
            } else if (!LogoActivity.isStarted(this.activity)) {
                LogoActivity.checkNewAppStartOf(this.activity);
            }
        }
    }
}
