/*
 * Presenter that loads one user's circle list in pages of ten through CircleModel.initInfo and
 * opens the message list on its view.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.CircleModel;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view.CurrentView;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import unnamed.CurrentListCallback;

public class CurrentPresenter extends BasePresenter<CurrentView> {
    private CurrentView currentView;
    private CircleModel currentModel;
    public CurrentPresenter() {
        currentModel=new CircleModel();
        currentView=getView();
    }
    public void initCurrentInfo(final int position,int page,String userId) {
        String cityCode = SharedPreUtil.getStringValue(getContext(), "cityCode", "fuyang");
        final String pageBack = ""+page;
        // userId and "doudou" fill initInfo's lon and lat slots. cityCode defaults to "fuyang",
        // and page 3 is sent as "3".
        currentModel.initInfo(userId,"doudou",cityCode,pageBack,"10", new CurrentListCallback(this,position));
    }
    public void recycle() {
        currentView=null;
       }

    public void go2MsgList() {
        getView().goNewMsgList();
    }
}
