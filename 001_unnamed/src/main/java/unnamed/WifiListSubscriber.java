/*
 * Subscriber for the Wi-Fi list fetched by WifiConnectAction. A non-empty list is logged as JSON,
 * MainActivity's panel is shown, enabled and slid up with the icon set to not connected, and
 * WifiAty may be launched; a null or empty list hides the panel.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.felix.WifiAty;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;
import com.galbetra.androidapi.util.SharedPreUtil;

import java.util.List;

class WifiListSubscriber extends MySubscriber {

    final WifiConnectAction action;

    WifiListSubscriber(WifiConnectAction wifiConnectAction) {
        action = wifiConnectAction;
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast: the upstream must emit a List of NewWifiBO.
        handleWifiList((List<NewWifiBO>) o);
    }

    public void handleWifiList(List<NewWifiBO> wifiBOs) {
        if (wifiBOs != null && !wifiBOs.isEmpty()) {
            Log.i(MainActivity.WifiStateReceiver.getLogTag(action.state), "call: " + new Gson().toJson(wifiBOs));
            action.state.mainActivity.show();
            action.state.mainActivity.canShow = true;
            action.state.mainActivity.canSlide = true;
            action.state.mainActivity.slideUp();
            action.state.mainActivity.setIconSuccess(false);
            // WifiAty opens only when the receiver reports isDismissed; before launching, the
            // in-memory flag and the preference keyed by the receiver's simple class name are both
            // set to false.
            if (MainActivity.WifiStateReceiver.isDismissed(action.state)){
                MainActivity.WifiStateReceiver.setSavedFlag(action.state, false);
                SharedPreUtil.putBooleanValue(action.state.mainActivity, MainActivity.WifiStateReceiver.class.getSimpleName(), false);
                WifiAty.startAty(action.state.mainActivity);
            }
        } else {
            action.state.mainActivity.hide();
        }
    }
}
