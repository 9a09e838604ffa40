/*
 * Startup task for the first launch. When subscribed, the Observable from doInBackground builds a
 * request from cached device values and emits its data only if getSuccess returns 1; otherwise it
 * just completes. Before building the request, doinBack makes sure a screen-size string is cached.
 */
package com.galbetra.ZhangChengTongBus.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.BaseRxTask;
import com.galbetra.ZhangChengTongBus.asyncTask.NewAppStartNetWork;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;

import rx.Observable;
import rx.Subscriber;

public class RxNewAppStart extends BaseRxTask<NewAppStart> implements IValueNames {
    private Context context;

    /**
     * Whenever sha_screen is not yet cached, context must be an Activity, because doinBack then
     * casts it to read the screen width and height.
     */
    public RxNewAppStart(Context context, boolean isShow) {
        super(context, isShow);
        this.context = context;
    }

    public Observable<NewAppStart> execute() {
        return super.execute();
    }

    protected Observable<NewAppStart> doInBackground() {
        return Observable.create(new Observable.OnSubscribe<NewAppStart>(){
            @Override
            public void call(Subscriber<? super NewAppStart> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    NewAppStartNetWork network = doinBack();
                    if (network.getSuccess() == 1) {
                        subscriber.onNext(network.getData());
                        subscriber.onCompleted();
                    } else
                        subscriber.onCompleted();
                }
            }
        });
    }

    final NewAppStartNetWork doinBack() {
        // Caches "width,height", for example "1080,1920", only once; later launches reuse the
        // stored string even if the screen changes.
        if (TextUtils.isEmpty(SharedPreUtil.getStringValue(context, "sha_screen", ""))) {
            SharedPreUtil.putStringValue(context, "sha_screen",
                    SystemUtils.getWidth((Activity) context) + "," + SystemUtils.getHeight((Activity) context));
        }
        // Apart from the screen caching, this builds the same request as getCityRequest in
        // RxAppNoFirstStart.
        NewAppStartNetWork http = new NewAppStartNetWork(context, "doudou",
                "android", SharedPreUtil.getStringValue(context, "sha_version_name", "0"),
                SharedPreUtil.getStringValue(context, "sha_brand", ""),
                SharedPreUtil.getStringValue(context, "sha_model", ""),
                SharedPreUtil.getStringValue(context, "sha_mac", ""),
                SharedPreUtil.getStringValue(context, "sha_sim", ""),
                SharedPreUtil.getStringValue(context, "sha_screen", ""), false);
        return http;
    }

}
