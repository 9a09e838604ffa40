/*
 * Processes the full NewAppStart response for LogoActivity as an RxJava Subscriber. onNext casts
 * the value, and handleStartData spreads it across MyApplication's data cache, shared preferences
 * and several local database managers. It also starts services that fetch start-screen images and
 * the city's static data. Completion and errors are only logged, and a null response shows the
 * network error toast. Unlike LogoFirstRequestSubscriber, it neither sets the started flag nor
 * navigates.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.CityBackgroudManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.PoiTypeManager;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.service.DownloadDBService;
import com.galbetra.ZhangChengTongBus.service.GetStartImageService;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.StringUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;
import com.galbetra.app.bus.model.galbetra.ScreenStart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class LogoStartDataSubscriber extends Subscriber {
    final LogoActivity activity;

    public LogoStartDataSubscriber(LogoActivity logoactivity) {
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
        ScreenStart screenStart = null;
        if (newAppStart != null) {
            if (newAppStart != null) {
                // newAppStart.ad goes into the cache under key_ad without a null check of its own.
                MyApplication.instance.putData("key_ad", newAppStart.ad);
            }
            if (newAppStart != null && newAppStart.area_list != null && newAppStart.area_list.country != null) {
                // The stored city list is replaced as a whole: every row is deleted before the
                // list built from the country data is inserted. The list MD5 is saved alongside
                // it.
                CityListManager cityListManager = new CityListManager(LogoActivity.getContext19(this.activity));
                cityListManager.deletedAll();
                cityListManager.insert(CityUtil.getCityList(LogoActivity.getContext20(this.activity), newAppStart.area_list.country));
                SharedPreUtil.putStringValue(LogoActivity.getContext21(this.activity), "sha_md5", newAppStart.area_list.valid_md5);
            }
            if (newAppStart != null && newAppStart.poi_category != null) {
                MyApplication.instance.putData("poi_category", newAppStart.poi_category);
            }
            // Both managers are created up front because the area_detail branch and the getCity
            // fallback below each use them.
            CityInfoManager cityInfoManager = new CityInfoManager(LogoActivity.getContext22(this.activity));
            CityManager cityManager = new CityManager(LogoActivity.getContext23(this.activity));
            if (newAppStart != null) {
                screenStart = newAppStart.start_screen;
            }
            // Each start-screen image group that is present is recorded in the background table
            // under its own type and handed to GetStartImageService in the intent_backgroud extra.
            // The bg and logo groups are handled independently.
            if (screenStart != null) {
                CityBackgroudManager cityBackgroudManager = new CityBackgroudManager(LogoActivity.getContext24(this.activity));
                if (screenStart.bg != null) {
                    cityBackgroudManager.insert(screenStart.bg, "backgroud");
                    Intent intent = new Intent(LogoActivity.getContext25(this.activity), GetStartImageService.class);
                    intent.putExtra("intent_backgroud", (Serializable) screenStart.bg);
                    this.activity.startService(intent);
                }
                if (screenStart.logo != null) {
                    cityBackgroudManager.insert(screenStart.logo, "logo");
                    Intent intent = new Intent(LogoActivity.getContext26(this.activity), GetStartImageService.class);
                    intent.putExtra("intent_backgroud", (Serializable) screenStart.logo);
                    this.activity.startService(intent);
                }
                if (!(screenStart.copyright == null || screenStart.copyright.equals(""))) {
                    SharedPreUtil.putStringValue(LogoActivity.getContext27(this.activity), "copyright", screenStart.copyright);
                }
                Log.i("Logo", "开始广告");
                if (screenStart.ad != null) {
                    // logo_ad_not_dis is reset to false for any ad entry. It ends up true when
                    // there is no ad or the ad url is empty, and false only when an ad image is
                    // queued.
                    SharedPreUtil.putBooleanValue(LogoActivity.getContext28(this.activity), "logo_ad_not_dis", false);
                    Log.i("Logo", "state:" + SharedPreUtil.getBooleanValue(LogoActivity.getContext29(this.activity), "logo_ad_not_dis", false));
                    if (screenStart.ad.adurl != null) {
                        SharedPreUtil.putStringValue(LogoActivity.getContext30(this.activity), "logo_ad", screenStart.ad.adurl);
                    } else {
                        // A null adurl stores an empty string, so a value left over from an
                        // earlier start is overwritten.
                        SharedPreUtil.putStringValue(LogoActivity.getContext31(this.activity), "logo_ad", "");
                    }
                    if (StringUtils.isEmpty(screenStart.ad.url)) {
                        SharedPreUtil.putBooleanValue(LogoActivity.getContext4(this.activity), "logo_ad_not_dis", true);
                    } else {
                        // The ad image is wrapped as a one-element ScreenBackGrounp list carrying
                        // its url and time. It can then be stored and downloaded the same way as
                        // bg and logo.
                        List<ScreenBackGrounp> arrayList = new ArrayList<>();
                        ScreenBackGrounp screenBackGrounp = new ScreenBackGrounp();
                        screenBackGrounp.url = screenStart.ad.url;
                        screenBackGrounp.time = screenStart.ad.time;
                        Log.i("Logo", "我是广告图片地址：" + screenStart.ad.url);
                        arrayList.add(screenBackGrounp);
                        cityBackgroudManager.insert(arrayList, "ad");
                        Intent intent = new Intent(LogoActivity.getContext1(this.activity), GetStartImageService.class);
                        intent.putExtra("intent_backgroud", (Serializable) arrayList);
                        LogoActivity.getContext2(this.activity).startService(intent);
                    }
                } else {
                    // When screenStart itself is null, this whole block is skipped and
                    // logo_ad_not_dis keeps its previous value.
                    SharedPreUtil.putBooleanValue(LogoActivity.getContext3(this.activity), "logo_ad_not_dis", true);
                }
            }
            // A non-empty area code means the server's city detail is used. Otherwise getCity runs
            // with the city code read from the activity.
            if (!(newAppStart == null || newAppStart.area_detail == null || !StringUtil.isNotNullString(newAppStart.area_detail.code))) {
                String str = newAppStart.area_detail.code;
                String str2 = newAppStart.area_detail.static_data_md5;
                StaticLinesManager staticLinesManager = new StaticLinesManager(LogoActivity.getContext5(this.activity));
                // The local static-data MD5 is read through one manager, which is then closed. A
                // fresh manager handles the count, the deletion and the final close.
                String staticMd5 = staticLinesManager.getStaticMd5();
                if (staticLinesManager != null) {
                    staticLinesManager.closeHelper();
                }
                staticLinesManager = new StaticLinesManager(LogoActivity.getContext6(this.activity));
                // An empty static table clears the local MD5. Any non-empty server MD5 then
                // differs from it and triggers a download.
                if (staticLinesManager.selectedAllCount() == 0) {
                    staticMd5 = "";
                }
                // Static data is deleted and DownloadDBService is started when the server MD5 is
                // empty or differs from the local one. Example: a server MD5 of a1 against a local
                // a1 with rows present skips the download, while a1 against b2 downloads. In both
                // download cases, static_data_md5 is nulled before area_detail is stored.
                if (TextUtils.isEmpty(str2)) {
                    staticLinesManager.deletedAllStatic();
                    Intent intent2 = new Intent(LogoActivity.getContext7(this.activity), DownloadDBService.class);
                    intent2.putExtra("intent_code", str);
                    intent2.putExtra("intnet_md5", str2);
                    this.activity.startService(intent2);
                    newAppStart.area_detail.static_data_md5 = null;
                } else if (!str2.equals(staticMd5)) {
                    staticLinesManager.deletedAllStatic();
                    Intent intent3 = new Intent(LogoActivity.getContext7(this.activity), DownloadDBService.class);
                    intent3.putExtra("intent_code", str);
                    intent3.putExtra("intnet_md5", str2);
                    this.activity.startService(intent3);
                    newAppStart.area_detail.static_data_md5 = null;
                }
                if (staticLinesManager != null) {
                    staticLinesManager.closeHelper();
                }
                // Storing and caching happen after the MD5 handling, so when a download was
                // started both the database row and cur_city hold the nulled static_data_md5.
                cityManager.insert(newAppStart.area_detail);
                MyApplication.instance.putData("cur_city", newAppStart.area_detail);
                if (newAppStart.area_detail.bus != null) {
                    // Bus info is stored together with the area code through insetAll.
                    cityInfoManager.insetAll(newAppStart.area_detail.bus, newAppStart.area_detail.code);
                }
                if (newAppStart.search_his != null) {
                    // Hot searches are cached under key_hot only when the response carries them.
                    MyApplication.instance.putData("key_hot", newAppStart.search_his);
                }
            } else {
                this.activity.getCity(cityManager, cityInfoManager, LogoActivity.getCityCode(this.activity));
            }
            if (!(newAppStart == null || newAppStart.notice == null)) {
                new City_NoticeManager(LogoActivity.getContext8(this.activity)).insert(newAppStart.notice);
            }
            if (!(newAppStart == null || newAppStart.id == 0)) {
                // current_id is written only for a non-zero id, whereas LogoFirstRequestSubscriber
                // writes it for every non-null response.
                SharedPreUtil.putIntValue(LogoActivity.getContext9(this.activity), "current_id", newAppStart.id);
            }
            if (!(newAppStart == null || newAppStart.poi_category == null)) {
                // poi_category ends up both in the MyApplication cache above and in the
                // PoiTypeManager table here.
                new PoiTypeManager(LogoActivity.getContext10(this.activity)).insert(newAppStart.poi_category);
            }
            return;
        }
        // A null response reaches only this toast, and nothing is stored.
        ToastUtil.showToast(LogoActivity.getContext11(this.activity), R.string.net_err);
    }
}
