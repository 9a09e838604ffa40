/*
 * Handles a tap on an AutoItem in search results, like the suggestion listener but without
 * finishing the activity or returning a result. After the keyboard is hidden and any dialog
 * dismissed, a tap on the last row while offline only shows a network error. Otherwise the type
 * picks the screen: a line opens BusEStopAty by id, a station opens StationAty with the item, and
 * a point of interest opens BusChangeSolutionsActivity with its position and name. Items with any
 * other type are then checked for iconId 9, and the rest go to the callback if one was given.
 */
package com.galbetra.ZhangChengTongBus.adapter.onclick;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineOrStationCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.umeng.analytics.MobclickAgent;

public class onSearchAutoItemClickListener implements AdapterView.OnItemClickListener, IValueNames {

    private Context context;
    private GetLineOrStationCallback callback;
    private Dialog dialog;

    public onSearchAutoItemClickListener(Context context, GetLineOrStationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    Intent intent = null;

    public onSearchAutoItemClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {

        SystemUtils.hideKeyboard(context, v);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Only the last row is checked against the network state, so other rows open screens even
        // offline.
        if (position == arg0.getAdapter().getCount() - 1 && !SystemUtils.getNetworkStatus(context)) {
            ToastUtil.showToast(context, R.string.net_err);
        } else {
            AutoItem autoItem = (AutoItem) arg0.getAdapter().getItem(position);
            // Logs the whole item as JSON at error level on every click.
            Log.e("实事记录点击", new Gson().toJson(autoItem));
            if ("type_line".equals(autoItem.type)) {
                MobclickAgent.onEvent(context, "FromSearch");
                BusEStopAty.startAty(context, autoItem.id);
            } else if ("type_station".equals(autoItem.type)) {
                StationAty.startAty(context, autoItem);
            } else if ("type_poi".equals(autoItem.type))
            {
                BusChangeSolutionsActivity.startAty(context, autoItem.pos, autoItem.name);
            }
            else if (autoItem.iconId==9)
            {
                // Reached only after all three type strings fail, and uses the abbreviation
                // instead of the name; an item with a null type and iconId 9 opens this screen but
                // is not saved to history, since the block below needs a non-null type.
                BusChangeSolutionsActivity.startAty(context, autoItem.pos, autoItem.abbr);
            }else if (callback != null) {
                // With the Dialog constructor the callback is null, so an item reaching here opens
                // nothing.
                callback.getLineOrStation();
            }
            // An exception from the broadcast or the task start is only printed, leaving the
            // opened screen in place.
            try {
                if (autoItem.type != null) {
                    //最近搜索界面增加一条
                    context.sendBroadcast(new Intent("action_refresh"));

                    /*记录点击*/
                    new AddHistoryAsyncTask(context, autoItem, autoItem.type).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
