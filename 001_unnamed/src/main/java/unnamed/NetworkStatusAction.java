/*
 * Action1 that turns the online check's string into MainActivity's Wi-Fi icon state and, when
 * offline, may open the web screen after a delay.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class NetworkStatusAction implements Action1 {

    final MainActivity activity;

    public NetworkStatusAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object str) {
        handleNetworkResult((String)str);
    }

    public void handleNetworkResult(String str) {
        if (!TextUtils.isEmpty(str)) {
            activity.setIconSuccess(true);
        } else {
            // The static flag is cleared before scheduling, so one set flag yields one delayed
            // NewWebAty launch even if offline results repeat.
            if (MainActivity.willGoToWebView) {
                MainActivity.willGoToWebView = false;
                Observable.timer(2, TimeUnit.SECONDS)
                        .subscribe(new DelayedWebViewAction(this));
            }
            activity.setIconSuccess(false);
        }
    }
}
