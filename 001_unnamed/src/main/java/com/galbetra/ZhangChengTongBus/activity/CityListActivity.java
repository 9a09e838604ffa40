/*
 * Lists the cities from the local city database, grouped under initial-letter header rows, and
 * lets the user pick one; a location row at the top shows the located city. initData starts
 * LoadCityListTask, which reads every city in the background, sorts and groups them, shows the
 * list and then refreshes the location row. The location row reads cur_city_name,
 * cur_district_name and cur_city from MyApplication, and a receiver for "doudou_action_location"
 * is registered alongside it. A tap on a list row or on the location row ends in selectCity.
 * cityList, listType and cityOpen are shared by the load, display and click paths.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.galbetra.ZhangChengTongBus.AppManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.CityListAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.holder.CityListHolder;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.CityListType;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.CityListLocationCallback;
import unnamed.CityListLocationReceiver;

/**
 * 城市列表
 */
public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener, IValueNames {
    /**
     * Holds the grouped list, header rows included, once loading ends. Until then it is empty, so
     * name matching finds nothing.
     */
    private List<City> cityList = new ArrayList<>();

    private CityListAdapter adapter;
    private boolean cityOpen; // 当前城市是否已经开通, 用以判断定位的结果
    private boolean isFromMenu;// 是否是从菜单进入

    private boolean districtNotOpen; // 当前区是否已经开通, 用以判断定位的结果
    private CityListHolder holder;
    /**
     * The receiver is created with this activity; it is registered in onCreate and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver locationReceiver = new CityListLocationReceiver(this);
    private static Boolean sUnusedFlag = false;
    /**
     * Stays null until showLocationDisplay runs. It becomes NULL while the location names are
     * missing and LOCATION once both are present; a tap on the location row is ignored while it is
     * null.
     */
    private CityListType listType;

    /**
     * Static entry point that forwards to showLocationDisplay; LoadCityListTask calls it after the
     * list is shown.
     */
    public static void refreshLocationDisplay(final CityListActivity cityListActivity) {
        cityListActivity.showLocationDisplay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, as in the other screens.
        setContentView(R.layout.activity_citylist);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setTitleText(R.string.city_list);

        // The coarse location permission is requested only when the network check passes;
        // otherwise only a toast appears. The receiver below is registered in both cases.
        if (SystemUtils.hasNetWorkToast(context, true)) {
            new RxPermissions(this).request(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(new CityListLocationCallback(CityListActivity.this));
        } else {
            ToastUtil.showToast(context, "网络异常,请检查网络");
        }

        registReceiver(locationReceiver, "doudou_action_location");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. An empty grantResults array is treated the same as a
        // denial.
        switch (requestCode) {
            case 0:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(CityListActivity.this, "尚未获取权限,请到设置打开对应权限设置", Toast.LENGTH_SHORT)
                            .show();
                } else
                    Toast.makeText(CityListActivity.this, "已经获取权限了", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void initView() {
        holder = new CityListHolder(context, this, this);
    }

    @Override
    protected void initData() {
        // The key "is_from_munu" must match the one written in startAtyWithMenu exactly, or the
        // flag always reads false.
        isFromMenu = this.getIntent().getBooleanExtra("is_from_munu", false);
        new LoadCityListTask(context).execute();
    }

    /**
     * Sets the menu flag, so a tap on the location row that matches the current city closes the
     * screen instead of selecting that city again.
     */
    public static void startAtyWithMenu(Context context) {
        Intent intent = new Intent(context, CityListActivity.class);
        intent.putExtra("is_from_munu", true);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (holder != null) {
            holder.closeOverlay();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the location row is handled here; every other view goes to the base onClick.
        if (v.getId() == R.id.layout_location) {
            if (listType == null) {
                return;
            }
            // Acts only when the location has been resolved and the list has loaded; otherwise the
            // tap does nothing.
            if (listType == CityListType.LOCATION && cityList != null && !cityList.isEmpty()) {
                final String city = (String) MyApplication.instance.getData("cur_city_name");
                final String district = (String) MyApplication.instance.getData("cur_district_name");
                final City currentCity = (City) MyApplication.instance.getData("cur_city");

                if (TextUtils.isEmpty(district) || TextUtils.isEmpty(city)) {
                    ToastUtil.showToast(context,R.string.location_wait_plz);
                    return;
                }

                // Removes every "市" from the city name and drops the last character of the
                // district name, so "桥西区" becomes "桥西". A one-character district gives null, and
                // the method returns.
                final String fixedCity = city.replace("市", "");
                final String fixedDistrict = district.length() > 1 ? district.substring(0, district.length() - 1) : null;

                if (TextUtils.isEmpty(fixedDistrict) || TextUtils.isEmpty(fixedCity)) {
                    return;
                }


                // Reads the row's own name text, with "市" removed, to compare it with the stored
                // current city.
                final TextView cityleft = (TextView) v.findViewById(R.id.city_item_name);
                final String citylist = cityleft.getText().toString().replace("市", "");

                // Example: the row reads "张家口", cur_city is named "张家口" and fixedDistrict "桥西"
                // does not contain it, so the fixedCity branch runs; it finishes when opened from
                // the menu and otherwise selects "张家口". With no stored city, or a row that does
                // not contain its name, the holder's city is selected.
                if (currentCity == null || !citylist.contains(currentCity.name)) {
                    selectCityByName(holder.getCity().replace("市",""));
                } else if (currentCity != null && fixedDistrict.contains(currentCity.name)) {
                    if (isFromMenu) {
                        finish();
                    } else {
                        selectCityByName(fixedDistrict);
                    }
                } else if (currentCity != null && fixedCity.contains(currentCity.name)) {
                    if (isFromMenu) {
                        finish();
                    } else {
                        selectCityByName(fixedCity);
                    }
                } else {
                    selectCityByName(holder.getCity().replace("市", ""));
                }

            }

        } else {
            super.onClick(v);
        }

    }

    /**
     * Picks the first city whose name contains locationName, or is contained in it, in list order,
     * which includes the header rows. cityOpen is set only by resolveLocationResult, so the toast
     * reflects the last location result rather than this match.
     */
    private void selectCityByName(String locationName) {
        for (City city : cityList) {
            if (city.name.contains(locationName) || locationName.contains(city.name)) {
                selectCity(city);
                break;
            }
        }

        if (!cityOpen) {
            ToastUtil.showToast(context,R.string.not_open);
        }
    }

    /**
     * 为城市列表分组
     */
    private static List<City> groupCitiesByInitial(List<City> cityList) {
        final List<City> groups = new ArrayList<>();
        final List<String> initLetters = new ArrayList<>();
        final List<String> initles = new ArrayList<>();

        for (int i = 0; i < cityList.size(); i++) {
            String cur = cityList.get(i).code.substring(0, 1).toUpperCase();
            // The " " placeholder for the first city makes sure its letter is always recorded.
            String pre = (i - 1) >= 0 ? cityList.get(i - 1).code.substring(0, 1).toUpperCase() : " ";
            initles.add(cur);
            if (!pre.equals(cur))
                initLetters.add(cur);
        }

        // For each letter the loop rescans all cities, so its cost grows with letters times
        // cities.
        for (int i = 0; i < initLetters.size(); i++) {
            City c = new City();
            c.category = "1";
            c.name = initLetters.get(i);
            c.code = initLetters.get(i);
            groups.add(c);
            for (int j = 0; j < initles.size(); j++) {
                if (initles.get(j).equals(initLetters.get(i))) {
                    groups.add(cityList.get(j));
                }
            }
        }
        return groups;
    }

    /**
     * 显示定位的位置
     */
    private void showLocationDisplay() {
        // The layout is shown first, so the row appears even while it shows the waiting text.
        holder.showLayout();
        final String city = (String) MyApplication.instance.getData("cur_city_name");
        final String district = (String) MyApplication.instance.getData("cur_district_name");
        if (TextUtils.isEmpty(district) || TextUtils.isEmpty(city)) {
            listType = CityListType.NULL;
            holder.setCity(getString(R.string.location_wait_plz));
            return;
        }
        listType = CityListType.LOCATION;
        final String fixedCity = city.replace("市", "");
        resolveLocationResult(district, fixedCity, city);
    }

    /**
     * 解析定位结果
     *
     * @param district 精确到区的地址信息
     * @param city     精确到市的地址信息
     * @param cityName 定位得到的完整城市名
     */
    private void resolveLocationResult(String district, String city, String cityName) {
        // Each city is checked against the district and then against the city before the loop
        // moves on, so an earlier entry that matches only the city name wins over a later entry
        // that matches the district. Real-time bus shows for offer_level 1 or 3. The offline-map
        // mark follows DownloadManager.
        for (City c : cityList) {
            if (c.name.contains(district) || district.contains(c.name)) {
                this.cityOpen = true;
                this.districtNotOpen = true;
                holder.setCity(c.name);
                if (c.offer_level == 1 || c.offer_level == 3)
                    holder.showRealBus();
                else
                    holder.dissRealBus();
                if (DownloadManager.getInstance(context).isExitOfflineMap(c))
                    holder.showOfflineMap();
                else
                    holder.dissOfflineMap();
                return;
            } else if (c.name.contains(city) || city.contains(c.name)) {
                this.cityOpen = true;
                this.districtNotOpen = false;
                holder.setCity(c.name);
                if (c.offer_level == 1 || c.offer_level == 3)
                    holder.showRealBus();
                else
                    holder.dissRealBus();
                if (DownloadManager.getInstance(context).isExitOfflineMap(c))
                    holder.showOfflineMap();
                else
                    holder.dissOfflineMap();
                return;
            }
        }

        // cityOpen is never reset to false here, so the "not open" text is written only while no
        // earlier call has found a match. districtNotOpen picks whether the district or the full
        // city name is shown.
        if (!this.cityOpen) {
            if (districtNotOpen)
                holder.setCity(district + "(" + getString(R.string.not_open) + ")");
            else
                holder.setCity(cityName + "(" + getString(R.string.not_open) + ")");
        }
    }
    // 显示城市列表
    private void showCityList(final List<City> list) {
        this.cityList = list;
        // The first call creates the adapter and wires the item click; later calls only swap the
        // list.
        if (adapter == null) {
            adapter = new CityListAdapter(context, list);
            holder.setAdapter(adapter, list);
            holder.setOnItemClick(this);
        } else {
            adapter.setList(list);
        }
    }

    /**
     * Runs only when the network check passes. It closes LeadActivity if that is open and hides
     * the keyboard. Only rows with category "0" act, so taps on header rows are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (SystemUtils.hasNetWorkToast(context, true)) {
            if (AppManager.getInstance().getActivity(LeadActivity.class) != null)
                AppManager.getInstance().finishActivity(LeadActivity.class);

            if (holder != null)
                SystemUtils.hideKeyboard(context, holder.getSearchListView());

            final City city = (City) parent.getAdapter().getItem(position);
            if ("0".equals(city.category)) {
                final City currentCity = (City) MyApplication.instance.getData("cur_city");
                // When a current city exists, picking the same name just closes the screen. With
                // no current city, a city whose status is "1" shows a toast instead of being
                // selected.
                if (currentCity != null) {
                    if (currentCity.name.equals(city.name))
                        finish();
                    else
                        selectCity(city);
                } else {
                    if ("1".equals(city.status)) {
                        ToastUtil.showToast(context,R.string.city_build2);
                    } else {
                        selectCity(city);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the shared DownloadManager instance, then dismisses, cancels and nulls the base
        // dialog, and last removes the receiver registered in onCreate.
        DownloadManager.instance.recycleInstance();
        pdialog.dismiss();
        pdialog.cancel();
        pdialog = null;
        unregisterReceiver(locationReceiver);
    }

    /**
     * 选定城市
     *
     * @param city 城市对象
     */
    private void selectCity(City city) {
        DebugUtils.printDebugInfo("cityListActivity", "");
        new getCityDetailAsynTask(context, city, true).execute();
        // Changing city stops a running get-off reminder service and tells the user.
        if (SystemUtils.isServiceRunning(context, GetOffBusService.class.getName())) {//如果开启下车的服务了 要关掉
            stopService(new Intent(context, GetOffBusService.class));
            ToastUtil.showToast(context,R.string.cancelGetOffNotifySuccess);
        }
    }

    /**
     * 排序比较器
     */
    class CityCodeComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareByCode((City) lhs, (City) rhs);
        }

        public int compareByCode(City c1, City c2) {
            return c1.code.substring(0, 1).compareTo(c2.code.substring(0, 1));
        }

    }

    /**
     * 加载城市数据, 分组排序后, 显示在listview
     */
    class LoadCityListTask extends BaseAsyncTask {

        public LoadCityListTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CityListActivity.this.showProgressBar(getString(R.string.net_loading));

        }

        @Override
        protected Object doInBackground(Object[] args) {
            return selectAllCities(args);
        }

        protected List<City> selectAllCities(Object... args) {
            final List<City> l = new CityListManager(context).selectedAll();
            return l;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            CityListActivity.this.closeProgressBar();
            final List<City> list = (List<City>) result;
            Collections.sort(list, new CityCodeComparator());
            final List<City> cl = groupCitiesByInitial(list);
            // The grouped list is shown only when the database returned cities; otherwise a
            // network-error toast appears.
            if (list.size() > 0) {
                showCityList(cl);
            } else {
                ToastUtil.showToast(context,R.string.net_err);
            }

            // 重新显示定位
            refreshLocationDisplay(CityListActivity.this);
        }

    }

}
