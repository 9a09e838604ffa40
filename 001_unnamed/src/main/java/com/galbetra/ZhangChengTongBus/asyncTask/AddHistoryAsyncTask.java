/*
 * Writes one history record to local storage off the UI thread, choosing the store from the type
 * string given at construction. Line history and transfer-plan history inserts are followed by a
 * broadcast so that listeners can refresh. Station and POI inserts send no broadcast. The task
 * always returns null, and any failure is printed and swallowed.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.bus.AutoItem;

/**
 * 添加历史记录
 * */
public class AddHistoryAsyncTask extends AsyncTask<Object, Integer, String> implements IValueNames{
    private  String logTag = "LYG" ;
    private Context context;
    private String type;
    private AutoItem autoItem;
    private ChangeSolution changeSolution;

    /**
     * Used for the "type_change" path, which reads only changeSolution, so autoItem stays null.
     */
    public AddHistoryAsyncTask(Context context, ChangeSolution changeSolution, String type) {
        this.context = context;
        this.type = type;
        this.changeSolution = changeSolution;
    }


    public AddHistoryAsyncTask(Context context, AutoItem item, String type){
        this.context = context;
        this.type = type;
        this.autoItem = item;
        // Reads autoItem's fields, so a null item throws here, at construction.
        Log.e(logTag,"AddHistoryAsyncTask: "+autoItem.name+"==="+autoItem.id );
    }

    @Override
    protected String doInBackground(Object... param) {
        try {
            // Type strings are compared as literals, so an unknown type does nothing and still
            // returns null.
            if ("type_line".equals(type)) {
                new History_LineManager(context).insert(autoItem);
                Intent intent = new Intent("action_refresh_line_history");
                context.sendBroadcast(intent);
            } else if  ("type_station".equals(type) || "type_poi".equals(type)){
                new History_POIManager(context).insert(autoItem);
            } else if ("type_change".equals(type)) {
                new History_ChangeManager(context).insert(changeSolution);
                Intent intent = new Intent("action_refresh_change_history");
                context.sendBroadcast(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
