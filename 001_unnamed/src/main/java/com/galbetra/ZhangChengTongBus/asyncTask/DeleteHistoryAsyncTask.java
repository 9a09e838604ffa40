/*
 * Deletes one history record in the background, with the store chosen by type. Line, station and
 * POI records are found by a string key, and transfer plans by an integer id. Only a line deletion
 * broadcasts a refresh.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

/**
 * 删除一条历史记录
 * */
public class DeleteHistoryAsyncTask extends AsyncTask<Object, Integer, String> implements IValueNames{
    private Context context;
    private String type;
    private String itemKey;
    private int changeId;

    /**
     * namex is the lookup key for the line, station and POI stores.
     */
    public DeleteHistoryAsyncTask(Context context, String namex, String type) {
        this.context = context;
        this.type = type;
        this.itemKey = namex;
    }

    public DeleteHistoryAsyncTask(Context context, int changeId) {
        this.context = context;
        // Fixes the type so that doInBackground takes the branch that uses changeId.
        this.type = "type_change";
        this.changeId = changeId;
    }

    @Override
    protected String doInBackground(Object... param) {
        try {
            if ("type_line".equals(type)) {
                new History_LineManager(context).deletedItem(itemKey);
                Intent intent=new Intent("action_refresh_line_history");
                context.sendBroadcast(intent);
            } else if ("type_station".equals(type) || "type_poi".equals(type)){
                new History_POIManager(context).deleteItem(itemKey);
            } else if ("type_change".equals(type)) {
                // No refresh broadcast is sent here, unlike the line branch.
                new History_ChangeManager(context).deleteItem(changeId);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return  null;
    }
}
