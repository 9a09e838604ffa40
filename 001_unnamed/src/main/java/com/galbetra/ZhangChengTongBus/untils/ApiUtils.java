/*
 * Builds RxJava pipelines against the account and Wi-Fi back end. getUserInfo chains a token
 * fetch, a user-info fetch and a filter. getWIFI zips the filtered scan results with the
 * routerCheck response for the current city and delivers the merged list on the main thread.
 * combineList keeps the local APs whose BSSID the server also lists.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Req.RouterCheckReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;
import com.galbetra.androidapi.util.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.AccountPresentFilter;
import unnamed.PalmCityWifiFilter;
import unnamed.RouterCheckFetcher;
import unnamed.RouterCheckRequestMapper;
import unnamed.RouterListExtractor;
import unnamed.TokenFetcher;
import unnamed.TokenResultExtractor;
import unnamed.UserAccountExtractor;
import unnamed.UserInfoFetcher;
import unnamed.WifiListMerger;

/**
 * Calls of the account and Wi-Fi back end (ApiManager).
 */
public class ApiUtils {
    private static final String TAG = ApiUtils.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /** The account of userId; an app token is fetched first when none is held. */
    public static Observable<UserInfoRevRepo.UserAccountBean> getUserInfo(String userId) {
        // No subscribeOn is set here, unlike getWIFI, so the chain runs on the subscriber's thread
        // except where the fetchers change it.
        return Observable.just(MyApplication.getToken()).flatMap(new TokenFetcher()).map(new TokenResultExtractor())
                .flatMap(new UserInfoFetcher(userId)).map(new UserAccountExtractor()).filter(new AccountPresentFilter());
    }

    /** The city's Wi-Fi routers in range: the scanned palm-city APs that routerCheck knows. */
    public static Observable<List<NewWifiBO>> getWIFI(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Observable.just evaluates its argument at once, so the scan results are read when
        // getWIFI is called, not when it is subscribed. zipWith emits only after both sides emit,
        // and an error on either side fails the whole result.
        return Observable.just(wifiManager.getScanResults()).map(new PalmCityWifiFilter())
                .zipWith(Observable.just(context).map(new RouterCheckRequestMapper()).flatMap(new RouterCheckFetcher())
                        .map(new RouterListExtractor()), new WifiListMerger())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static RouterCheckReqRepo getRouterCheckReq(Context context) {
        RouterCheckReqRepo req = new RouterCheckReqRepo();
        // Falls back to "xiamen" when nothing is stored under "current_cityCode".
        req.setCityCode(SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen"));
        return req;
    }

    /** The local APs whose gateway id (BSSID) is among the server's routers. */
    public static List<NewWifiBO> combineList(List<NewWifiBO> localWifiList, List<NewWifiBO> serverWifiList) {
        List<NewWifiBO> result = new ArrayList<>();
        // A null server list gives an empty result.
        if (serverWifiList == null) return result;
        for (NewWifiBO local : localWifiList) {
            for (NewWifiBO server : serverWifiList) {
                // The match ignores case, so "AA:BB" equals "aa:bb", and a local AP with a null
                // gwId never matches. The break adds each local AP at most once, even if the
                // server lists its BSSID twice.
                if (local.getGwId() != null && local.getGwId().equalsIgnoreCase(server.getGwId())) {
                    result.add(local);
                    break;
                }
            }
        }
        return result;
    }
}
