/*
 * Callbacks for a list screen: paged results through update2loadData, plus empty, no-data, error
 * and new-message-list hooks.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;

import java.util.List;

public interface CurrentView extends BaseView {
    void dataIsEmpty();

    void showErrMsg(Throwable throwable);

    void update2loadData(int loadType,List<CircleItem> datas,int totalPage,int totalSize,boolean hasNext);

    void noData();

    void goNewMsgList();

}
