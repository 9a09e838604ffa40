/*
 * Presenter for the inquiry page: it holds the view and a model and runs two circle requests,
 * whose results go back to the view through subscriber objects built with this presenter. The
 * static getters give those helper objects access to the view and the model.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.galbetra.City;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CircleMessageFlatMapFunc;
import unnamed.HasCircleSubscriber;
import unnamed.MessageCountSubscriber;
import unnamed.ShowCircleFilterFunc;

public class InquiryPresentImp implements IValueNames{
    private InquiryViewI view;
    private Boolean circleResult = null;
    private InquiryModelImp model;

    public static InquiryViewI getView(InquiryPresentImp presenter) {
        return presenter.view;
    }

    public static InquiryModelImp getModel(InquiryPresentImp presenter) {
        return presenter.model;
    }

    public InquiryPresentImp(InquiryViewI view) {
        this.view = view;
        model = new InquiryModelImp();
    }

    /** 当前城市 是否存在圈子 <br/>
     * 检测 页面InquiryFg的主按钮tv_circle是否显示
     */
    public void hasCircle(final Context context, final String uid) {
        City city = (City) MyApplication.instance.getData("cur_city");
        // Falls back to the code xiamen when there is no current city, no api entry, or an empty
        // api url.
        final String code = (city != null && city.api != null && !TextUtils.isEmpty(city.api.url))
                ? city.code : "xiamen";
        // The request is handed to the view's addSubscription; the filter runs on the main thread,
        // the flatMap on an io thread, and the subscriber back on the main thread.
        view.addSubscription(ApiManager.getApi()
                .getService()
                .isshowCircles(code, "doudou")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new ShowCircleFilterFunc(this, context, code))
                .observeOn(Schedulers.io())
                .flatMap(new CircleMessageFlatMapFunc(this, uid))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HasCircleSubscriber(this)));
    }

    /**
     * 圈子主按钮左上角的 未读消息总数（加红点）
     */
    public void getMessageCount(String  userId) {
        // Unlike hasCircle, this subscription is not passed to addSubscription, and these
        // scheduler calls repeat the ones the model already sets.
        model.hasCircle(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new MessageCountSubscriber(this));
    }
}
