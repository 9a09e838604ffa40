/*
 * Subscriber for LogoNewActivity's app-start request. A null result marks the start as failed and
 * shows a network error toast. A non-null one is cached in MyApplication and has its user id,
 * city-list checksum and id saved to shared preferences. Only when it also carries a country list
 * are the city list and POI categories stored, the start marked done and the lead screen opened.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.LogoNewActivity;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

import rx.Subscriber;

public class StartRequestSubscriber extends Subscriber {
    final LogoNewActivity activity;

    public StartRequestSubscriber(LogoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object appStart) {
        handleStartResult((NewAppStart) appStart);
    }

    @Override
    public void onCompleted() {
        Log.i("LogoActivity", "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; the started flag and error toast come solely from a null result
        // in handleStartResult.
        Log.i("LogoActivity", "onError:" + e.getMessage());
    }

    public void handleStartResult(NewAppStart appStart) {
        if (appStart == null) {
            // 出错的处理
            LogoNewActivity.setStarted(activity, false);
            ToastUtil.showToast(LogoNewActivity.getAppContext(activity), R.string.net_err);
            return;
        }

        // Cached before any field checks, so even a response without user or area data is stored.
        MyApplication.instance.putData("fisrt_request_data",
                appStart);
        // muser.id and area_list.valid_md5 are saved only when present.
        if (appStart.muser != null)
            SharedPreUtil.putStringValue(LogoNewActivity.getLogoContext(activity),
                    "sha_mid", appStart.muser.id + "");
        if (appStart.area_list != null) {
            SharedPreUtil.putStringValue(LogoNewActivity.getStartContext(activity),
                    "sha_md5", appStart.area_list.valid_md5);
        }
        // 保存参数
        SharedPreUtil.putIntValue(LogoNewActivity.getBaseContext(activity), "current_id",
                appStart.id);
        // --保存参数end
        // 如果有更新城市列表
        if (appStart.area_list != null && appStart.area_list.country != null) {
            // 保存新的城市列表
            CityUtil.saveCityList(LogoNewActivity.getCurrentContext(activity),
                    CityUtil.getCityList(LogoNewActivity.getActivityContext(activity),
                            appStart.area_list.country));

            // 保存地图poi-category
            if (appStart.poi_category != null) {
                MyApplication.instance.putData("poi_category", appStart.poi_category);
            }
            // 加载完成
            ToastUtil.showToast(LogoNewActivity.getHostContext(activity), R.string.start_doudou);
            // started becomes true only on this path; a response without a country list leaves it
            // unchanged and does not navigate.
            LogoNewActivity.setStarted(activity, true);
            LogoNewActivity.openLeadActivityFor(activity);
        }
    }
}
