/*
 * Fetches start-up city information from the network in the background and reports it on the UI
 * thread. doInBackground returns an AppStart only when the network is available and the response's
 * success is 1, and null otherwise. onPostExecute shows a network-error toast for null. Otherwise
 * it passes the result to the callback, caches its POI categories in the application, and shows a
 * start toast.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetCityInfoCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.net.connection.GetCityInfoNet;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.AppStart;

public class GetCityInfoAsyncTask extends AsyncTask implements IValueNames {
    private Context context;
    private GetCityInfoCallback callback;


    public GetCityInfoAsyncTask(Context context,GetCityInfoCallback getCityInfoCallback) {
        this.context = context;
        callback =  getCityInfoCallback;
    }


    @Override
    protected Object doInBackground(Object[] params) {
        Log.e("上下文",""+context) ;
        AppStart appStart = null;
        if(SystemUtils.getNetworkStatus(context)){
            // Device details come from shared preferences, with "0" as the default version and
            // empty strings for the rest.
            GetCityInfoNet getCityInfoNet = new GetCityInfoNet(
                    context, "doudou", "android", SharedPreUtil.getStringValue(context, "sha_version_name", "0"),
                    SharedPreUtil.getStringValue(context, "sha_brand", ""), SharedPreUtil.getStringValue(context, "sha_model", ""),
                    SharedPreUtil.getStringValue(context, "sha_mac", ""), SharedPreUtil.getStringValue(context, "sha_sim", ""),
                    SharedPreUtil.getStringValue(context, "sha_screen", ""),false);
            // Any success value other than 1 leaves appStart null, which the UI treats the same as
            // having no network.
            if(getCityInfoNet.getSuccess() ==1){
                appStart = getCityInfoNet.getData();
            }
        }
        return appStart;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        AppStart appStart = (AppStart)o;
        // Null covers both no network and a failed response.
        if(appStart == null){
            ToastUtil.showToast(context, R.string.net_err);
        } else {
            // The callback runs before poi_category is stored, so code inside it still reads the
            // previous cached value.
            callback.OnFinishGetCityInfo(appStart);
            if (null != appStart.poi_category){
                MyApplication.instance.putData("poi_category", appStart.poi_category);
            }
            ToastUtil.showToast(context, R.string.start_doudou);
        }
    }
}
