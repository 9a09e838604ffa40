/*
 * A lazily created singleton that opens the screen matching a clicked history entry. Search items
 * choose their screen by their type string, and any other entry is treated as a saved transfer
 * plan.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.app.bus.model.bus.AutoItem;

public class ActivityCommon {
    private static ActivityCommon instance;

    public static ActivityCommon getInstance() {
        if (instance == null) {
            instance = new ActivityCommon();
        }
        return instance;
    }

    /** Opens what a history entry names: a line, a station, a place, or a transfer plan. */
    public void HistoryClickEvent(Context context, HistoryRepo repo) {
        // An item whose type is none of the three strings opens nothing.
        if (repo.isAutoItem()) {
            AutoItem item = repo.getAutoItem();
            if ("type_line".equals(item.type)) {
                BusEStopAty.startAty(context, item.id);
            } else if ("type_station".equals(item.type)) {
                StationAty.startAty(context, item);
            } else if ("type_poi".equals(item.type)) {
                BusChangeSolutionsActivity.startAty(context, item.pos, item.name);
            }
        } else {
            BusChangeSolutionsActivity.startAty(context, repo.getChangeSolution());
        }
    }
}
