/*
 * Action1 that, when triggered with a Long, checks WifiUtils.isCurrentPalmCityWIFI. On a match it
 * shows MainActivity's panel, enables sliding, closes any WifiAty and reloads data; otherwise it
 * hides the panel and requests the Wi-Fi list for WifiListSubscriber.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AppManager;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.felix.WifiAty;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;

import rx.functions.Action1;

public class WifiConnectAction implements Action1 {

    final MainActivity.WifiStateReceiver state;
    final Context context;

    public WifiConnectAction(MainActivity.WifiStateReceiver state, Context context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        checkWifiConnection((Long) o);
    }

    public void checkWifiConnection(Long aLong) {
        if (WifiUtils.isCurrentPalmCityWIFI(context)) {
            state.mainActivity.show();
            state.mainActivity.canSlide = true;
            AppManager.getInstance().finishActivity(WifiAty.class);
            state.mainActivity.canSlide = true;
            // Reload runs after WifiAty is finished, so MainActivity refreshes once the matching
            // connection is seen.
            MainActivity.reloadData(state.mainActivity);
        } else {
            state.mainActivity.hide();
            // The list arrives asynchronously in WifiListSubscriber, which keeps this action to
            // reach the receiver's MainActivity.
            ApiUtils.getWIFI(context)
                    .subscribe(new WifiListSubscriber(this));
        }
    }
}
