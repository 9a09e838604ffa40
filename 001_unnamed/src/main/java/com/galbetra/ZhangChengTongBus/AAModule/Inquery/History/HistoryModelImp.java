/*
 * Data layer for the query history. It reads the combined list through ApiMgmtUtil and writes to
 * three separate stores: one for line searches, one for place and station searches, and one for
 * transfer routes. updateTime sends a single record to the store for its kind, and delAll empties
 * all three stores.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.History;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Api.ApiMgmtUtil;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryModelImp implements IValueNames {

    /**
     * 获取全部历史数据
     *
     * @param context
     * @param windowNum
     * @return
     */
    public Observable<List<HistoryRepo>> getHistoryList(Context context, int windowNum) {
        // The query runs on RxJava's IO scheduler and its results are delivered on the Android
        // main thread, so subscribers can update views directly. windowNum is passed through
        // unchanged, and the presenter supplies 20 by default.
        return ApiMgmtUtil.getHistoryList(context, windowNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }


    /**
     * 保存
     * 或者 更新
     *
     * @param context
     * @param modelT
     */
    public void updateTime(Context context, HistoryRepo modelT) {
        //插入修改过来
        if (modelT.isAutoItem()) {
            //单个
            AutoItem autoItem = modelT.getAutoItem();
            if (autoItem != null) {
                // Calling equals on the constant first avoids a null check. A null type matches no
                // branch and the item is not saved, and any other unknown type is dropped the same
                // way.
                if ("type_line".equals(autoItem.type)) {  //线路
                    new History_LineManager(context).insert(autoItem);
                } else if ("type_poi".equals(autoItem.type) || "type_station".equals(autoItem.type)) {//地点 站点
                    new History_POIManager(context).insert(autoItem);
                }
            }
        } else {
            //全部
            ChangeSolution changeSolution = modelT.getChangeSolution();
            // A record without a change solution is ignored.
            if (changeSolution != null) {
                new History_ChangeManager(context).insert(changeSolution);
            }
        }
    }

    public void delAll(Context context) {
        new History_LineManager(context).deletedAll();
        new History_POIManager(context).deletedAll();
        new History_ChangeManager(context).deletedAll();//清空数据库
    }
}
