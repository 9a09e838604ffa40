/*
 * Background task meant to deliver nearby stations through a callback. doInBackground only logs
 * the current city when a location is set and always returns null. The base class then casts that
 * null to List, skips onComplete, and calls the empty onToDo, so the callback is not reached on
 * this path.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.util.Log;

import com.baidu.mapapi.model.inner.GeoPoint;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetNearByAsnCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

public class GetNearByAsynTask extends BaseGalbetraAsyncTask implements IValueNames {

    /**
     * This field shadows BaseAsyncTask's public context, and the constructor sets both to the same
     * object.
     */
    public Context context;
    private GetNearByAsnCallback callback;
    private GeoPoint location;

    public GetNearByAsynTask(Context context, GeoPoint geoPoint, GetNearByAsnCallback getNearByAsnCallback) {
        super(context);
        this.context = context;
        location = geoPoint;
        callback = getNearByAsnCallback;
        Log.e("GetNearByAsynTas...构造函数","");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Log.e("GetNearByAsynTas...item",""+location);
        if(location != null){
            // The city is read from application data only for logging and does not affect the
            // result.
            City city =(City)MyApplication.instance.getData("cur_city");
            Log.e("GetNearByAsynTask城市信息",""+city);
        }
        return null;
    }

    @Override
    public void onComplete(Object o) {
        // A null result is ignored. Any other value must be a List, or the cast throws.
        if (o != null){
            List stationList = (List) o;
            Log.e("站点列表", "" + stationList);
            callback.onFinishGetNearBy(stationList);
        }
    }

    @Override
    public void onToDo() {
    }

    @Override
    public void onError(String err) {

    }

}
