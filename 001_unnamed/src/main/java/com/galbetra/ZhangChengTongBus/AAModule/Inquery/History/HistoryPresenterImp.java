/*
 * Connects a HistoryViewI with HistoryModelImp. getHistory subscribes a HistoryLoadSubscriber,
 * built with this presenter, to the model's history stream. updateTime and delAll pass straight
 * through to the model. The view field is public.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.History;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;

import unnamed.HistoryLoadSubscriber;

public class HistoryPresenterImp {
    public HistoryViewI view;
    HistoryModelImp model;
    /**
     * The default window size that getHistory(Context) passes to the model.
     */
    private final int pageSize = 20;

    public HistoryPresenterImp(HistoryViewI view) {
        this.view = view;
        model = new HistoryModelImp();
    }

    public void getHistory(Context context) {
        getHistory(context, pageSize);
    }

    public void getHistory(Context context, int pageSize) {
        model.getHistoryList(context, pageSize)
                .subscribe(new HistoryLoadSubscriber(this));
    }

    public void updateTime(Context context, HistoryRepo modelT) {
        //插入修改过来
        model.updateTime(context, modelT);
    }

    public void delAll(Context context) {
        model.delAll(context);
    }
}
