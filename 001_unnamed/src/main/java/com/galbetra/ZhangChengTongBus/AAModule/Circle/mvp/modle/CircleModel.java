/*
 * Issues the circle feature's server requests and reports each outcome to an IDataRequestListener.
 * Every network method follows one pattern: it takes the call from ApiManager's service, runs it
 * on RxJava's IO scheduler, delivers results on the Android main thread, and subscribes a success
 * action and a failure action that both receive this model and the caller's listener. The favour,
 * comment and loadData methods that take only a listener skip the network service and go through
 * fetchData instead. Instances hold no state, so calls can be made in any order.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.PublicCommentBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CircleResponseSuccessAction;
import unnamed.CircleFailureAction;
import unnamed.CircleInfoSuccessAction;
import unnamed.CircleInfoFailureAction;
import unnamed.CircleMsgCountSuccessAction;
import unnamed.CircleMsgCountFailureAction;
import unnamed.CircleStatusSuccessAction;
import unnamed.CircleStatusFailureAction;
import unnamed.CircleLoadTask;
import unnamed.CircleErrorAction;
import unnamed.CircleContentsSuccessAction;
import unnamed.CircleContentsFailureAction;
import unnamed.CircleAllMsgSuccessAction;
import unnamed.CircleAllMsgFailureAction;
import unnamed.CircleDataSuccessAction;
import unnamed.CircleDataFailureAction;
import unnamed.CircleUpdateSuccessAction;

public class CircleModel  {

    public  void loadData(IDataRequestListener listener){
        fetchData(listener);
    }

    public void deleteCircle(String id, final IDataRequestListener listener) {
        // observeOn comes after subscribeOn so that the two actions run on the main thread and can
        // touch views; without it they would run on an IO thread.
        ApiManager.getApi().getService().delDetailsContent(id)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CircleResponseSuccessAction(this, listener),new CircleErrorAction(this, listener));
    }


    public void addFavort(IDataRequestListener listener) {
        fetchData(listener);
    }

    public void deleteFavort(IDataRequestListener listener) {
        fetchData(listener);
    }

    public void addComment(IDataRequestListener listener) {
        fetchData(listener);
    }

    /**
     * This listener-only overload runs the local fetchData task; the overload below that takes an
     * id is the one that calls the server's delete endpoint.
     */
    public  void deleteComment(IDataRequestListener listener) {
        fetchData(listener);

    }

    public void go2NewPage() {

    }

    public void initInfo(String lon, String lat, String city_code, String page, String pageSize, final IDataRequestListener listener) {
        // Arguments go to getContent in the order received, so callers must pass them by position;
        // page and pageSize are strings, e.g. "1" and "10".
        ApiManager.getApi().getService().getContent(lon,lat,city_code,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CircleContentsSuccessAction(this, listener),new CircleContentsFailureAction(this, listener));
    }




    public void getMoreComment(String id, String lon, int page, int pageSize, IDataRequestListener listener) {
        // Unlike initInfo, page and pageSize here are ints.
        ApiManager.getApi().getService().getAllComment(id,lon,page,pageSize).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CircleAllMsgSuccessAction(this, listener),new CircleAllMsgFailureAction(this, listener));
    }

    public void dealMsgData(String id,IDataRequestListener listener) {
        ApiManager.getApi().getService().changeStatus(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CircleDataSuccessAction(this, listener),new CircleDataFailureAction(this, listener));
    }

    public void publicComment(PublicCommentBean bean, IDataRequestListener listener) {
        // The bean is sent exactly as the caller built it; CirclePresenter.addComment fills it.
        ApiManager.getApi().getService().publicMessage(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CircleUpdateSuccessAction(this, listener),new CircleFailureAction(this, listener));
    }

    public void initAllCicleInfo(String lon,String app,String city_code,String page,String pageSize,IDataRequestListener listener){
        ApiManager.getApi().getService().getDetailsRange(lon,app,city_code,page,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CircleInfoSuccessAction(this, listener),new CircleInfoFailureAction(this, listener));
    }


    public void getMsgCount(String lon, String app, String cityCode, IDataRequestListener listener) {
         ApiManager.getApi().getService().getMessageCount(lon,app,cityCode).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new CircleMsgCountSuccessAction(this, listener),new CircleMsgCountFailureAction(this, listener));
    }

    public void deleteComment(String id,IDataRequestListener listener) {
        ApiManager.getApi().getService().deleteMessage(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CircleStatusSuccessAction(this, listener),new CircleStatusFailureAction(this, listener));
    }


    //通用的fetchData方法, 具体的数据操作可在CircleLoadTask中进行
    private void fetchData(final IDataRequestListener listener) {
        // A new CircleLoadTask is built for each call, holding this model and the listener, and is
        // then started with execute(); nothing here waits for it.
        CircleLoadTask task = new CircleLoadTask(this, listener);
        task.execute();
    }
}
