/*
 * Turns a Boolean delivered through an RxJava Action1 into a location start. The call method casts
 * the value and passes it to onLocationResult, which starts location through MyApplication whether
 * the value is true or false.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.androidapi.util.ToastUtil;

import rx.functions.Action1;

public class CityListLocationCallback implements Action1 {
    final CityListActivity activity;

    public CityListLocationCallback(CityListActivity citylistactivity) {
        this.activity = citylistactivity;
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Boolean fails this cast, and a null value fails at booleanValue.
        onLocationResult((Boolean) obj);
    }

    public void onLocationResult(Boolean bool) {
        if (bool.booleanValue()) {
            MyApplication.instance.startLocation();
            Log.e(((CityListActivity) this.activity).TAG, "call: 获取定位了");
            return;
        }
        // On false, a toast first tells the user that location permission is not enabled, and
        // location is then started anyway.
        ToastUtil.showToast(this.activity.getApplicationContext(), "您未打开定位权限");
        MyApplication.instance.startLocation();
    }
}
