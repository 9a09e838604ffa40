/*
 * Presenter that asks NewsModel to load a page of messages or delete the message list, passing
 * listener objects that hold this presenter.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.NewsModel;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view.INewsView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import unnamed.NewsLoadListener;
import unnamed.NewsDeleteListener;

public class NewsPresenter extends BasePresenter<INewsView> {
    private NewsModel newsModel;
    private INewsView newsView;

    public NewsPresenter() {
        newsModel=new NewsModel();
        newsView=getView();
    }



    public void initMsgStatus(int position, String userId, String app, String cityCode, String page, String pageSize) {
        // page and pageSize arrive already as strings and go to the model unchanged; the listener
        // also keeps the position and page.
        newsModel.initNewMsgList(userId,app,cityCode,page,pageSize,new NewsLoadListener(this,position,page));
    }


    public void deleteMessageList() {
        String userId = DatasUtil.curUser.getId();
        Log.e("userId",userId+"   ");
        // Requires DatasUtil.curUser to be set; the city code falls back to "fuyang".
        String cityCode = SharedPreUtil.getStringValue(getContext(), "cityCode", "fuyang");
        newsModel.deleteNewMsgList(userId,"doudou",cityCode,new NewsDeleteListener(this));
    }

    public void recycle() {
          newsView=null;
    }
}
