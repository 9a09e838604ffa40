/*
 * Handles a tap on an AutoItem search suggestion. It hides the keyboard and dismisses the dialog
 * if one was given. If the last row is tapped while the network check reports no connection, it
 * only shows a network error. Otherwise a line opens BusEStopAty, a station is returned to the
 * caller as the activity result, and a point of interest opens NearByMapActivity; each of these
 * three then finishes the current activity, so the context must be an Activity. Each item with a
 * non-null type also sends a refresh broadcast and starts an AddHistoryAsyncTask.
 */
package com.galbetra.ZhangChengTongBus.adapter.onclick;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineOrStationCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.umeng.analytics.MobclickAgent;

public class onAutoItemClickListener implements AdapterView.OnItemClickListener, IValueNames {

    private Context context;
    private GetLineOrStationCallback callback;
    private Dialog dialog;

    /**
     * Each constructor sets only one of callback and dialog; the other stays null.
     */
    public onAutoItemClickListener(Context context, GetLineOrStationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    Intent intent = null;

    public onAutoItemClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {

        // Done before any branch, so the keyboard is gone before a new screen opens or the
        // activity finishes.
        SystemUtils.hideKeyboard(context, v);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Only the last row is checked against the network state; other rows proceed offline.
        if(position == arg0.getAdapter().getCount()-1 && !SystemUtils.getNetworkStatus(context)){
            ToastUtil.showToast(context, R.string.net_err);
        }else {
            AutoItem autoItem = (AutoItem) arg0.getAdapter().getItem(position);
            Log.e("autoItem.type",autoItem.type+"----"+autoItem.id  );
            if ("type_line".equals(autoItem.type)) {
                MobclickAgent.onEvent(context,"FromSearch");
                BusEStopAty.startAty(context, autoItem.id);
                ((Activity) context).finish();
            }else if ("type_station".equals(autoItem.type)) {
                Intent intent = new Intent();
                // The caller receives the item under NearByFg_STATION with result code 0, the
                // value of Activity.RESULT_CANCELED.
                intent.putExtra("NearByFg_STATION", (AutoItem) autoItem);
                ((Activity) context).setResult(0, intent);
                ((Activity) context).finish();
            }
            else if ("type_poi".equals(autoItem.type)) {
                Intent intent = new Intent(context, NearByMapActivity.class);
                intent.putExtra("NearByFg_STATION", (AutoItem) autoItem);
                context.startActivity(intent);
                ((Activity) context).finish();
            } else if (callback != null) {
                // Reached for a null or unknown type; skipped if this listener was built with
                // the Dialog constructor.
                callback.getLineOrStation();
            }
            // An exception from the broadcast or from starting the task is only printed, so the
            // screen change above still stands.
            try {
                if (autoItem.type != null) {
                    // Sent before the history task runs, so receivers may refresh before the new
                    // entry is saved.
                    context.sendBroadcast(new Intent("action_refresh"));
                    new AddHistoryAsyncTask(context, autoItem, autoItem.type).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
