/*
 * Consumes the NewAppStart response to LogoActivity's first request as an RxJava Subscriber.
 * onNext casts the value and hands it to handleStartData, while completion and errors are only
 * logged. The handler caches the response in MyApplication and saves the member id, list MD5 and
 * current id to shared preferences. When a country list is present, it also saves the city list,
 * marks the activity as started and jumps to the lead screen. LogoNetReceiver checks this started
 * flag before it requests again.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

import rx.Subscriber;

public class LogoFirstRequestSubscriber extends Subscriber {
    final LogoActivity activity;

    public LogoFirstRequestSubscriber(LogoActivity logoactivity) {
        super();
        this.activity = logoactivity;
    }

    @Override
    public void onCompleted() {
        Log.i("LogoActivity", "onCompleted");
    }

    @Override
    public void onError(Throwable th) {
        Log.i("LogoActivity", "onError:" + th.getMessage());
    }

    @Override
    public void onNext(Object obj) {
        handleStartData((NewAppStart) obj);
    }

    public void handleStartData(NewAppStart newAppStart) {
        if (newAppStart == null) {
            // A null response clears the started flag and shows the network error toast. A later
            // network broadcast can therefore trigger a new check.
            LogoActivity.setStarted(this.activity, false);
            ToastUtil.showToast(LogoActivity.getContext12(this.activity), R.string.net_err);
            return;
        }
        MyApplication.instance.putData("fisrt_request_data", newAppStart);
        // muser and area_list are only dereferenced here when present.
        if (newAppStart.muser != null) {
            SharedPreUtil.putStringValue(LogoActivity.getContext13(this.activity), "sha_mid", "" + newAppStart.muser.id);
        }
        if (newAppStart.area_list != null) {
            SharedPreUtil.putStringValue(LogoActivity.getContext14(this.activity), "sha_md5", newAppStart.area_list.valid_md5);
        }
        // This is written even when area_list is absent, so current_id follows every non-null
        // response.
        SharedPreUtil.putIntValue(LogoActivity.getContext15(this.activity), "current_id", newAppStart.id);
        // Without a country list, nothing below runs. The started flag keeps its previous value
        // and no navigation happens.
        if (newAppStart.area_list != null && newAppStart.area_list.country != null) {
            CityUtil.saveCityList(LogoActivity.getContext16(this.activity), CityUtil.getCityList(LogoActivity.getContext17(this.activity), newAppStart.area_list.country));
            if (newAppStart.poi_category != null) {
                MyApplication.instance.putData("poi_category", newAppStart.poi_category);
            }
            ToastUtil.showToast(LogoActivity.getContext18(this.activity), R.string.start_doudou);
            LogoActivity.setStarted(this.activity, true);
            LogoActivity.jumpToLeadOf(this.activity);
        }
    }
}
