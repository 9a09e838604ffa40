/*
 * Requests a walking route from the Baidu map service and reduces the reply to a single route. The
 * raw reply passes through BaiduWalkRouteFallback and then BaiduRouteExtractor. The request runs
 * on the IO scheduler, and results are delivered on the Android main thread.
 */
package com.galbetra.ZhangChengTongBus.Api;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaiduRepo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.BaiduRouteExtractor;
import unnamed.BaiduWalkRouteFallback;

public class CommontApi {
    private static final String TAG = CommontApi.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * Joins each pair longitude first, so (116.4, 39.9) gives "116.4,39.9", then delegates to the
     * string overload.
     */
    public static Observable<BaiduRepo.ResultBean.RoutesBean> getWalkDis(double startLng, double startLatitude, double endLng, double endLatitude, String cityName) {
        return getWalkDis(startLng + "," + startLatitude,
                endLng + "," + endLatitude,
                cityName);

    }

    public static Observable<BaiduRepo.ResultBean.RoutesBean> getWalkDis(String startLngAndLatitude, String endLngAndLatitude, String cityName) {
        // A null or empty city becomes "", so the request and the fallback always get a non-null
        // string.
        if (TextUtils.isEmpty(cityName)) {
            cityName = "";
        }
        return CommontServiceManager.getBaiduService()
                .getWorkDistance("walking", startLngAndLatitude, endLngAndLatitude, cityName, "json", "YOUR_BAIDU_AK")
                .flatMap(new BaiduWalkRouteFallback(endLngAndLatitude, cityName)).flatMap(new BaiduRouteExtractor())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
