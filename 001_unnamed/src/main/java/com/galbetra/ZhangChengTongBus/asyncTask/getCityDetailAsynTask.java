/*
 * Switches the app to a chosen city. It shows a progress dialog, fetches the city's detail from
 * the network in the background, and saves it into preferences, the application data map and local
 * databases, after which the UI thread broadcasts the change. saveCity runs inside doInBackground,
 * so all of its work, including any loadComplete callback, happens off the UI thread.
 * onPostExecute first broadcasts action_change_city, then either reports a network error or
 * dismisses the dialog, and may launch MainActivity and post CityLoadFinishRunnable. A listener
 * passed to setLoadDataComplete must be set before the background work reaches saveCity.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticFindManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.CityBackgroudManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.model.NewSingleCity;
import com.galbetra.ZhangChengTongBus.service.DownloadDBService;
import com.galbetra.ZhangChengTongBus.service.GetStartImageService;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;
import com.galbetra.app.bus.model.galbetra.ScreenStart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CityLoadFinishRunnable;

public class getCityDetailAsynTask extends AsyncTask<Object, Integer, Boolean>
        implements IValueNames {

    /**
     * The selected city: its name goes into the dialog text, its code drives the request and the
     * image lookups, and its wap is copied onto the saved detail.
     */
    private City city = null;

    private Context context = null;

    private isLoadDataListener loadDataListener;

    private ProgressDialog progressDialog;
    /**
     * When true, a successful load schedules CityLoadFinishRunnable 100 ms after onPostExecute.
     */
    private boolean postDelayStart;

    /**
     * These static accessors let code that holds only the task, such as the CityLoadFinishRunnable
     * that is given this, read the private dialog and context or replace the dialog.
     */
    public static ProgressDialog getProgressDialog(getCityDetailAsynTask task) {
        return task.progressDialog;
    }

    public static ProgressDialog setProgressDialog(getCityDetailAsynTask task,
            ProgressDialog progressDialog) {
        task.progressDialog = progressDialog;
        return progressDialog;
    }

    public static Context getContext(getCityDetailAsynTask task) {
        return task.context;
    }

    public getCityDetailAsynTask(Context context, City city,
            boolean postDelayStart) {
        this.context = context;
        this.city = city;
        this.postDelayStart = postDelayStart;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Reuses a dialog supplied through setProgressDialog, otherwise creates one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, 3);
        }
        progressDialog
                .setMessage(context.getString(R.string.choice_city) + city.name);
        progressDialog.setCanceledOnTouchOutside(false);
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The shared static database helper is closed before the background thread writes the new
        // city's data.
        CityStaticHelper.closeHelper();
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        CityBackgroudManager cityBackgroudManager = new CityBackgroudManager(
                context, city.code);
        // backMD5 and logoMD5 are the ids of the first stored background and logo entries for this
        // city, or 0 when none is stored. Both are sent with the request.
        int backMD5 = 0;
        List<ScreenBackGrounp> backgrounps = cityBackgroudManager
                .getAllBackGroud("backgroud");
        if (backgrounps != null && backgrounps.size() > 0) {
            backMD5 = backgrounps.get(0).id;
        }
        int logoMD5 = 0;
        List<ScreenBackGrounp> logos = cityBackgroudManager
                .getAllBackGroud("logo");
        if (logos != null && logos.size() > 0) {
            logoMD5 = logos.get(0).id;
        }
        NewSingleCity onlyOneCity = new NewCityNetWork(context, city.code,
                backMD5, logoMD5, true, true, false).getData();
        // Only a null response returns false; any non-null response counts as success even if
        // saveCity returns early.
        if (onlyOneCity != null) {
            saveCity(onlyOneCity, city.wap);
            return true;
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The change broadcast is sent on both success and failure.
        Intent i = new Intent();
        i.setAction("action_change_city");
        context.sendBroadcast(i);
        if (!result) {
            // On failure the dialog is dismissed unless the context is an Activity that is
            // finishing; on success a non-Activity context skips this dismissal.
            if (progressDialog != null && !(context instanceof Activity
                    && ((Activity) context).isFinishing())) {
                progressDialog.dismiss();
            }
            ToastUtil.showToast(context, R.string.net_err);
        } else {
            if (progressDialog != null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            // With no MainActivity instance, the dialog is dismissed and MainActivity is started
            // from this context.
            if (MainActivity.instance == null) {
                progressDialog.dismiss();
                context.startActivity(new Intent(context,
                        MainActivity.class));
            }
            if (postDelayStart) {
                // The Handler is created in onPostExecute, which runs on the UI thread, so the
                // runnable is posted to the main looper.
                Handler handler = new Handler();
                handler.postDelayed(new CityLoadFinishRunnable(this), 100);
            }
        }
    }

    /**
     * The listener is read later on the background thread inside saveCity.
     */
    public void setLoadDataComplete(isLoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    /**
     * loadComplete is invoked from saveCity on the background thread, and only when a location
     * branch below obtains device coordinates.
     */
    public interface isLoadDataListener {
        public void loadComplete();
    }

    private void saveCity(NewSingleCity result, String wap) {
        // ad and poi_category are cached before the code check, so they survive the early return.
        MyApplication.instance.putData("key_ad", result.ad);
        if (result.poi_category != null) {
            MyApplication.instance.putData("poi_category",
                    result.poi_category);
        }
        // Without an area_detail code nothing further is saved: no coordinates, start screen, city
        // record, static data or notices.
        if (result.area_detail != null && result.area_detail.code != null) {
            SharedPreUtil.putStringValue(context, "current_cityCode",
                    result.area_detail.code);
            SharedPreUtil.putStringValue(context, "current_cityName",
                    result.area_detail.name);
            SharedPreUtil.putBooleanValue(context, "showFirstPage", false);
        } else {
            return;
        }

        // The rest of the save, including the city insert, requires pos to hold exactly two
        // values, stored as [longitude, latitude] as built below.
        if (result.area_detail.pos != null
                && result.area_detail.pos.length == 2) {

            String location_city = SharedPreUtil.getStringValue(context,
                    "location_city", "厦门");
            String cur_district_name = SharedPreUtil.getStringValue(context,
                    "cur_district_name", "思明区");
            // city_select1 is read through the app's own SharedPreUtil, not the androidapi one,
            // and defaults to an empty string.
            String city_select1 = com.galbetra.ZhangChengTongBus.untils.SharedPreUtil
                    .getStringValue(context, "city_select1", "");

            Log.e("getCityDetailAsynTask", "getSingleCtiy: " + location_city
                    + "===" + cur_district_name + "===" + city_select1 + "==="
                    + result.area_detail.name);

            if (location_city != null) {
                // The same suffix character is stripped from all three names before the substring
                // matching. Because any string contains "", an unset city_select1 leaves the first
                // branch depending on location_city alone, e.g. location "A市" becomes "A", which
                // "A市" contains.
                location_city = location_city.replace("市", "");
                cur_district_name = cur_district_name.replace("市", "");
                city_select1 = city_select1.replace("市", "");

                if (result.area_detail.name.contains(location_city)
                        && result.area_detail.name.contains(city_select1)) {
                    // When the city matches, the server pos is replaced by the device coordinates.
                    // If LatLngUtil returns null, the server pos is kept and loadComplete is not
                    // called.
                    LatLng latLng = LatLngUtil.getLatLng_(context);
                    if (latLng != null) {
                        double[] lonLat = new double[] { latLng.longitude,
                                latLng.latitude };
                        result.area_detail.pos = lonLat;
                        MyApplication.instance.putData("cur_city",
                                result.area_detail);
                        if (loadDataListener != null) {
                            loadDataListener.loadComplete();
                        }
                    }
                } else if (result.area_detail.name.contains(cur_district_name)
                        || cur_district_name.contains(result.area_detail.name)) {
                    LatLng latLng = LatLngUtil.getLatLng_(context);
                    SharedPreUtil.putStringValue(context, "save_code",
                            result.area_detail.code);

                    if (latLng != null) {
                        double[] lonLat = new double[] { latLng.longitude,
                                latLng.latitude };
                        result.area_detail.pos = lonLat;
                        MyApplication.instance.putData("cur_city",
                                result.area_detail);
                        if (loadDataListener != null) {
                            loadDataListener.loadComplete();
                        }
                    }
                }

                // pos is [lon, lat], so pos {120.0, 30.0} stores location_lat "30.0" and
                // location_lon "120.0".
                double[] p = result.area_detail.pos;
                SharedPreUtil.putStringValue(context, "location_lat",
                        "" + p[1]);
                SharedPreUtil.putStringValue(context, "location_lon",
                        "" + p[0]);
            }

            // Background and logo are recorded under "backgroud" and "logo", the same kinds
            // doInBackground reads to build the next request's ids. Each one is also sent to
            // GetStartImageService under intent_backgroud.
            ScreenStart start = result.start_screen;
            if (start != null) {
                CityBackgroudManager manager = new CityBackgroudManager(context);
                if (start.bg != null) {
                    manager.insert(start.bg, "backgroud");
                    Intent i_s = new Intent(context, GetStartImageService.class);
                    i_s.putExtra("intent_backgroud",
                            (Serializable) start.bg);
                    context.startService(i_s);
                }
                if (start.logo != null) {
                    manager.insert(start.logo, "logo");
                    Intent i_s = new Intent(context, GetStartImageService.class);
                    i_s.putExtra("intent_backgroud",
                            (Serializable) start.logo);
                    context.startService(i_s);
                }
                if (start.copyright != null && !start.copyright.equals("")) {
                    SharedPreUtil.putStringValue(context, "copyright",
                            start.copyright);
                }

                // logo_ad_not_dis ends up false only when an ad exists with a non-empty url;
                // otherwise it is true. logo_ad holds adurl or "".
                if (start.ad != null) {
                    SharedPreUtil.putBooleanValue(context, "logo_ad_not_dis",
                            false);

                    if (start.ad.adurl != null) {
                        SharedPreUtil.putStringValue(context, "logo_ad",
                                start.ad.adurl);
                    } else {
                        SharedPreUtil.putStringValue(context, "logo_ad", "");
                    }
                    if (!StringUtils.isEmpty(start.ad.url)) {
                        // The ad is wrapped in a one-element ScreenBackGrounp list so it goes
                        // through the same insert and image service as background and logo.
                        List<ScreenBackGrounp> list = new ArrayList<ScreenBackGrounp>();
                        ScreenBackGrounp grounp = new ScreenBackGrounp();
                        grounp.url = start.ad.url;
                        grounp.time = start.ad.time;
                        list.add(grounp);
                        manager.insert(list, "ad");
                        Intent i_s = new Intent(context,
                                GetStartImageService.class);
                        i_s.putExtra("intent_backgroud", (Serializable) list);
                        context.startService(i_s);
                    } else {
                        SharedPreUtil.putBooleanValue(context, "logo_ad_not_dis",
                                true);
                    }
                } else {
                    SharedPreUtil.putBooleanValue(context, "logo_ad_not_dis", true);
                }

            }

            // wap is copied from the selected city before cur_city is published, which overwrites
            // any cur_city put by the location branches above.
            result.area_detail.wap = wap;
            MyApplication.instance
                    .putData("cur_city", result.area_detail);
            CityManager cityManger = new CityManager(context);
            StaticLinesManager linesManager = new StaticLinesManager(context);
            final String code = result.area_detail.code;
            final String static_data_md5 = result.area_detail.static_data_md5;
            // The stored md5 is read, the helper is closed, and a fresh manager is opened. If the
            // static table is empty, md5 becomes "" so that no server md5 matches it and a
            // download is forced.
            String md5 = linesManager.getStaticMd5();
            if (linesManager != null) {
                linesManager.closeHelper();
            }
            linesManager = new StaticLinesManager(context);
            if (linesManager.selectedAllCount() == 0) {
                md5 = "";
            }
            // E.g. server md5 "abc" with local "abc" and rows present does nothing. An empty md5
            // or a mismatch deletes the static data, starts DownloadDBService with the code and
            // md5 (extra "intnet_md5"), and nulls the md5 on area_detail before cityManger.insert
            // receives it.
            if (TextUtils.isEmpty(static_data_md5)
                    || !static_data_md5.equals(md5)) {
                linesManager.deletedAllStatic();
                Intent i_s = new Intent(context, DownloadDBService.class);
                i_s.putExtra("intent_code", code);
                i_s.putExtra("intnet_md5", static_data_md5);
                context.startService(i_s);
                result.area_detail.static_data_md5 = null;
            }
            if (linesManager != null) {
                linesManager.closeHelper();
            }

            // The city record is inserted first, then its bus entries are stored under the same
            // code.
            cityManger.insert(result.area_detail);
            CityInfoManager cm = new CityInfoManager(context);
            cm.insetAll(result.area_detail.bus, result.area_detail.code);

            cm.getCityInfo(result.area_detail.code);

            // latest_noticeid takes the id of the first notice, and the key "noread_count" plus
            // the code takes the list size. For example, 3 notices for code C give noread_countC =
            // 3. An empty list is passed to insert but leaves both preferences untouched.
            if (result.notice != null) {
                City_NoticeManager mic_N = new City_NoticeManager(context);
                mic_N.insert(result.notice);
                if (result.notice.size() > 0) {
                    SharedPreUtil.putIntValue(context, "latest_noticeid",
                            result.notice.get(0).id);
                    SharedPreUtil.putIntValue(
                            context,
                            "noread_count"
                                    + result.area_detail.code,
                            result.notice.size());

                }
            }

            // The find list is cached in MyApplication only when updataFind reports true.
            if (result != null && result.getFind() != null
                    && !result.getFind().isEmpty()) {
                StaticFindManager manager = new StaticFindManager(context);
                if (manager.updataFind(result.getFind())) {
                    MyApplication.instance.putData("find",
                            result.getFind());
                }

            }

            context.sendBroadcast(new Intent(" action_refresh_main_poi_coll"));
            context.sendBroadcast(new Intent(" action_refresh_main_change_coll"));
            context.sendBroadcast(new Intent(" action_refresh_main_estop_coll"));

            // These static flags are reset on every save that reaches this point.
            BusEStopAty.forceHide = false;
            CircleAdapter.isDelete = true;

            /**
             * 切换城市 弹出dialog
             */
            if (MyApplication.isFirst) {

                context.sendBroadcast(new Intent("action_change_city_dialog"));

            }

        }
    }
}
