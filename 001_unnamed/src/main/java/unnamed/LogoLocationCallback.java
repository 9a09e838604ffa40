/*
 * Handles a Boolean delivered through RxJava for LogoActivity. Location is started through
 * MyApplication in both cases. A false value also shows a toast saying that location permission is
 * not enabled.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.androidapi.util.ToastUtil;

import rx.functions.Action1;

public class LogoLocationCallback implements Action1 {
    final LogoActivity activity;

    public LogoLocationCallback(LogoActivity logoactivity) {
        this.activity = logoactivity;
    }

    @Override
    public void call(Object obj) {
        onLocationResult((Boolean) obj);
    }

    public void onLocationResult(Boolean bool) {
        if (bool.booleanValue()) {
            MyApplication.instance.startLocation();
            return;
        }
        ToastUtil.showToast(this.activity.getApplicationContext(), "您未打开定位权限");
        MyApplication.instance.startLocation();
    }
}
