/*
 * Loads and clears the news message list through the API service, with RxJava running each request
 * on an IO thread and delivering to the listener on the main thread. The listing request passes
 * through NewsReadStatusMapper before delivery. Each request starts with a fresh, empty id list.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgBean;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.NewsSuccessAction;
import unnamed.NewsFailureAction;
import unnamed.NewsReadStatusMapper;
import unnamed.NewsStatusSuccessAction;
import unnamed.NewsStatusFailureAction;

public class NewsModel {

    private NewsMsgBean msgBean;
    /**
     * Replaced with a new empty list at the start of each list or delete request, so ids never
     * carry over between requests.
     */
    private ArrayList<String> msgIdList;

    /**
     * These static accessors take the model explicitly, which lets helper classes that hold a
     * NewsModel read or replace its bean; setMsgBean returns the value it stored.
     */
    public static NewsMsgBean getMsgBean(NewsModel model) {
        return model.msgBean;
    }

    public static NewsMsgBean setMsgBean(NewsModel model, NewsMsgBean msgBean) {
        model.msgBean = msgBean;
        return msgBean;
    }

    public static ArrayList getMsgIdList(NewsModel model) {
        return model.msgIdList;
    }

    public void initNewMsgList(String lon, String lat, String city_code, String page, String pageSize, final IDataRequestListener listener) {
        msgIdList = new ArrayList<String>();
        ApiManager.getApi().getService().getMessageList(lon,lat,city_code,page,pageSize)
                .flatMap(new NewsReadStatusMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewsSuccessAction(this, listener),new NewsFailureAction(this, listener));
    }

    public void deleteNewMsgList(String lon, String lat, String city_code, final IDataRequestListener listener) {
        msgIdList = new ArrayList<String>();
        ApiManager.getApi().getService().deleteMessageList(lon,lat,city_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewsStatusSuccessAction(this, listener),new NewsStatusFailureAction(this, listener));
    }
}
