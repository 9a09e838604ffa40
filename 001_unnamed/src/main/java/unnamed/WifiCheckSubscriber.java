/*
 * Subscriber for a city Wi-Fi availability check. Success saves true under cityKey and sets
 * MainActivity's hasWifi; failure logs the error, clears hasWifi and calls hide(). Both cases end
 * with a CHECK_WIFI_ACTION broadcast, while errors only print a stack trace.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.Repo.Rev.CheckCityOpenedWIFIRevRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import rx.Subscriber;

public final class WifiCheckSubscriber extends Subscriber<CheckCityOpenedWIFIRevRepo> {
    final Context context;
    final String cityKey;

    public WifiCheckSubscriber(Context context, String cityKey) {
        this.context = context;
        this.cityKey = cityKey;
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(CheckCityOpenedWIFIRevRepo checkCityOpenedWIFIRevRepo) {
        handleWifiCheckResult(checkCityOpenedWIFIRevRepo);
    }

    public void handleWifiCheckResult(CheckCityOpenedWIFIRevRepo checkCityOpenedWIFIRevRepo) {
        // Only true is ever written, so on failure any flag already saved for cityKey stays as it
        // was.
        if (checkCityOpenedWIFIRevRepo.isSuccess()) {
            SharedPreUtil.putBooleanValue(context, cityKey, true);
            MainActivity.instance.hasWifi = true;
        } else {
            DebugUtil.logWarning("checkCityOpenedWIFI", checkCityOpenedWIFIRevRepo.getErrMsg());
            MainActivity.instance.hasWifi = false;
            MainActivity.instance.hide();
        }
        // The broadcast follows the hasWifi update, so receivers see the new value;
        // MainActivity.instance must be non-null before this point.
        context.sendBroadcast(new Intent(MainActivity.CHECK_WIFI_ACTION));
    }
}
