/*
 * Startup task for a launch after the first one. When subscribed, the Observable from
 * doInBackground calls doinBack and emits the request's data without checking its success flag.
 * doinBack first reads the first stored background and logo ids for city_code from the local
 * database, using 0 when there are none. If the local city list is empty, it first runs a separate
 * city-list request, and subNoFirst saves that result.
 */
package com.galbetra.ZhangChengTongBus.model;

import android.content.Context;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.BaseRxTask;
import com.galbetra.ZhangChengTongBus.asyncTask.NewAppStartNetWork;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.CityBackgroudManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RxAppNoFirstStart extends BaseRxTask<NewAppStart> implements IValueNames {
    private String city_code;
    Context context;

    /**
     * Sets neither the context field nor city_code, though doinBack and getCityRequest both read
     * them.
     */
    protected RxAppNoFirstStart(Context context, boolean isShow) {
        super(context, isShow);
    }

    /**
     * clity_code is stored as city_code and chooses which city's background and logo rows doinBack
     * reads.
     */
    public RxAppNoFirstStart(Context context, boolean isShow,
                             String clity_code) {
       super(context, isShow);
       this.city_code = clity_code;
        this.context = context;
    }

    public Observable<NewAppStart> execute() {
        return super.execute();
    }

    protected Observable<NewAppStart> doInBackground() {
        return Observable.create(new Observable.OnSubscribe<NewAppStart>() {
            @Override
            public void call(Subscriber<? super NewAppStart> subscriber) {
                // The request is skipped only if the subscriber has already unsubscribed; the data
                // is emitted even when getSuccess is not 1.
                if (!subscriber.isUnsubscribed()) {
                    NewAppStartNetWork network = doinBack();
                    subscriber.onNext(network.getData());
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Subscribes subNoFirst with no scheduler, so the city-list request runs synchronously inside
     * doinBack, before the main request is built.
     */
    private void getCityList() {
        Observable.create(new Observable.OnSubscribe<NewAppStart>() {
            @Override
            public void call(Subscriber<? super NewAppStart> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    NewAppStartNetWork network = getCityRequest();
                    // On failure only onCompleted is sent, so subNoFirst neither saves anything
                    // nor shows a toast.
                    if (network.getSuccess() == 1) {
                        subscriber.onNext(network.getData());
                        subscriber.onCompleted();
                    } else
                        subscriber.onCompleted();
                }
            }
        }).subscribe(subNoFirst);

    }

    /**
     * Builds the request from the cached sha_ preference values; the version defaults to "0" and
     * the other values default to empty strings.
     */
    final NewAppStartNetWork getCityRequest() {
        return new NewAppStartNetWork(context, "doudou", "android",
                SharedPreUtil.getStringValue(context, "sha_version_name", "0"), SharedPreUtil.getStringValue(context, "sha_brand", ""),
                SharedPreUtil.getStringValue(context, "sha_model", ""), SharedPreUtil.getStringValue(context, "sha_mac", ""),
                SharedPreUtil.getStringValue(context, "sha_sim", ""), SharedPreUtil.getStringValue(context, "sha_screen", ""),
                false);
    }

    final NewAppStartNetWork doinBack() {
        CityBackgroudManager backgroudManager = new CityBackgroudManager(
                context,city_code);
        // Only the first row of each list is used; for example, an empty logo list leaves logo_id
        // at 0.
        List<ScreenBackGrounp> list = backgroudManager.getAllBackGroud("backgroud");
        int backgroud_id = 0;
        if (list != null && list.size() > 0)
            backgroud_id = list.get(0).id;
        List<ScreenBackGrounp> list2 = backgroudManager.getAllBackGroud("logo");
        int logo_id = 0;
        if (list2 != null && list2.size() > 0)
            logo_id = list2.get(0).id;
        List<City> citylist = new CityListManager(context).selectedAll();
        // A null list skips the fetch; only an empty, non-null list triggers getCityList.
        if (citylist != null && citylist.size() == 0)
            getCityList();

        NewAppStartNetWork http = new NewAppStartNetWork(context,
                city_code, backgroud_id, logo_id, true,
                true, false);
        return http;
    }

    /**
     * Shared by every getCityList call. It only logs completion and errors, so a failed city fetch
     * is not retried.
     */
    Subscriber<NewAppStart> subNoFirst = new Subscriber<NewAppStart>() {

        @Override
        public void onCompleted() {
            Log.i(RxAppNoFirstStart.class.getSimpleName(), "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.i(RxAppNoFirstStart.class.getSimpleName(), "onError"
                    + ":" + e.getMessage());
        }

        @Override
        public void onNext(NewAppStart newAppStart) {
            // Null data shows the network-error toast instead of saving anything.
            if (newAppStart == null) {
                ToastUtil.showToast(context,
                        R.string.net_err);
            } else if (newAppStart.area_list != null) {
                // The city list is saved only when the payload carries an area list.
                CityUtil.saveCityList(context,
                        CityUtil.getCityList(
                                context, newAppStart.area_list.country));
            }
        }
    };
}
