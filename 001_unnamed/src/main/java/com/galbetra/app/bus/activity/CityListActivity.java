/*
 * Runs the city picker. LoadCitiesTask delivers cities through setCities, and locateCity compares
 * the location names cached in MyApplication against them to show a suggestion and set
 * locationState, cityFound and districtMatched, which the locate click then reads. A row tap or
 * the locate entry ends in changeCity, which runs ChangeCityTask and stops the get-off reminder.
 * sortCities inserts a category "1" header entry for each first letter of the city codes; only
 * category "0" rows respond to taps.
 */
package com.galbetra.app.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.service.GetOffBusService;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCallback;
import unnamed.AppUtils;
import unnamed.ChangeCityTask;
import unnamed.CityAdapter;
import unnamed.CityListHelper;
import unnamed.DbUtil;
import unnamed.LoadCitiesTask;
import unnamed.LocationState;
import unnamed.ToastUtils;

public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener, ActivityCallback {
    private CityAdapter cityAdapter;
    private List<City> cities = new ArrayList<City>();
    private LocationState locationState;
    private CityListHelper cityListHelper;
    /**
     * cityFound is only ever set to true, never cleared, so it stays true once any location pass
     * has matched.
     */
    private boolean cityFound;
    private boolean districtMatched;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.city_list);
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.setting_change_city);
    }

    @Override
    protected void initViews() {
        cityListHelper = new CityListHelper(context, this, this);
    }

    @Override
    protected void initData() {
        new LoadCitiesTask(CityListActivity.this, context).start();
        DbUtil.init(context);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_city_list_locate) {
            // The locate entry is ignored until applyLocation has found both location names.
            if (locationState != LocationState.LOCATION || cities == null) {
                return;
            }

            String cityName = (String) MyApplication.instance.getCache("cur_city_name");
            String districtName = (String) MyApplication.instance.getCache("cur_district_name");
            City curCity = (City) MyApplication.instance.getCache("cur_city");

            if (TextUtils.isEmpty(districtName) || TextUtils.isEmpty(cityName)) {
                ToastUtils.show(context, R.string.map_err_dialog_title);
                return;
            } else {
                // The names are normalised the same way as in applyLocation: "广州市" becomes "广州",
                // and "天河区" loses its last character to become "天河". A one-character district
                // becomes empty and returns silently below.
                cityName = cityName.replace("市", "");
                districtName = districtName.substring(0, districtName.length() - 1);

                if (TextUtils.isEmpty(districtName) || TextUtils.isEmpty(cityName)) {
                    return;
                }
            }

            // If the located city is already current, the picker just closes.
            if (curCity != null && curCity.name.contains(cityName)) {
                finish();
                return;
            }

            // The first loaded entry whose name contains the city key wins, in list order.
            for (City city : cities) {
                if (city.name.contains(cityName)) {
                    changeCity(city);
                    return;
                }

            }

            // The district key is tried only when the last location pass recorded a district
            // match.
            if (districtMatched) {
                for (City city : cities) {
                    if (city.name.contains(districtName)) {
                        changeCity(city);
                        return;
                    }
                }
            }

            // The not-available toast appears only if the location pass matched nothing at all.
            if (!cityFound) {
                ToastUtils.show(context, R.string.map_city_unused_dialog_title);
            }

        } else {
            super.onClick(view);
        }
    }

    public static List sortCities(List cities) {
        return groupByInitial(cities);
    }

    /**
     * Takes the first character of each code, upper-cased, and records a new initial whenever it
     * differs from the previous city's, so the input must be sorted by code. For example, codes
     * bj, ag, bd give headers B, A, B, and the output is B, bj, bd, A, ag, B, bj, bd. Each code
     * must be non-empty, or substring throws.
     */
    private static List<City> groupByInitial(List<City> cities) {
        List<City> results = new ArrayList<City>();
        List<String> allName = new ArrayList<String>();
        List<String> initials = new ArrayList<String>();
        for (int i = 0; i < cities.size(); i++) {
            String head = cities.get(i).code.substring(0, 1).toUpperCase();
            String b = " ";
            if (i - 1 >= 0) {
                b = cities.get(i - 1).code.substring(0, 1).toUpperCase();
            }
            allName.add(head);

            if (!b.equals(head)) {
                initials.add(head);
            }
        }

        // For each initial, a header entry is added, then a scan of all cities appends those with
        // that initial in their original order.
        for (int i = 0; i < initials.size(); i++) {
            City c = new City();
            // The header uses category "1" and carries the letter as both its name and its code,
            // which onItemClick ignores.
            c.category = "1";
            c.name = initials.get(i);
            c.code = initials.get(i);
            results.add(c);
            for (int j = 0; j < allName.size(); j++) {
                if (allName.get(j).equals(initials.get(i))) {
                    results.add(cities.get(j));
                }
            }
        }

        return results;

    }

    public static void locateCity(CityListActivity context) {
        context.applyLocation();
    }

    private void applyLocation() {
        String cityName = (String) MyApplication.instance.getCache("cur_city_name");
        String districtName = (String) MyApplication.instance.getCache("cur_district_name");
        String cityKey;
        String districtKey;

        if (TextUtils.isEmpty(districtName) || TextUtils.isEmpty(cityName)) {
            // Without both names the state becomes NULL, and the helper shows that there is no
            // location.
            locationState = LocationState.NULL;
            cityListHelper.showNoLocation();
            return;
        } else {
            locationState = LocationState.LOCATION;
            cityKey = cityName.replace("市", "");
            districtKey = districtName.substring(0, districtName.length() - 1);
        }

        // 判定区所处的城市是否已经开通
        for (City city : cities) {
            // A district match sets both flags and keeps scanning, so a later city match overrides
            // it and clears districtMatched. A city match stops the loop.
            if (city.name.contains(districtKey)) {
                cityFound = true;
                districtMatched = true;
                // 按区定位
                cityListHelper.showLocation(districtName);
                continue;
            }

            if (city.name.contains(cityKey)) {
                cityFound = true;
                districtMatched = false;
                // 按城市定位
                cityListHelper.showLocation(cityName);
                break;
            }

        }

        // When nothing matched, the suggestion shows the name followed by the unavailable-city
        // string in parentheses.
        if (!cityFound) {
            if (districtMatched) {
                // 具体到区，但是该区所处的城市未开通
                cityListHelper.showLocation(districtName + "(" + getString(R.string.map_city_unused_dialog_title) + ")");
                return;
            }

            // 具体到城市，但是该城市未开通
            cityListHelper.showLocation(cityName + "(" + getString(R.string.map_city_unused_dialog_title) + ")");

        }
    }

    public static void setCities(CityListActivity context, List list) {
        context.updateCityList(list);
    }

    private void updateCityList(List cities) {
        // The adapter and the helper's listener are set up on the first list only; later lists are
        // pushed into the existing adapter.
        this.cities = cities;
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter(context, cities);
            cityListHelper.setAdapter(cityAdapter, cities);
            cityListHelper.setListener(this);
        } else {
            cityAdapter.setCities(cities);
        }

    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!AppUtils.checkNetwork(context, true)) {
            return;
        }
        City city2Change = (City) parent.getAdapter().getItem(position);
        // Header rows (category "1") do nothing. With a current city, tapping the same name just
        // closes the picker.
        if ("0".equals(city2Change.category)) {
            City curCity = (City) MyApplication.instance.getCache("cur_city");
            if (curCity != null) {
                if (curCity.name.equals(city2Change.name)) {
                    finish();
                } else {
                    changeCity(city2Change);
                }
            } else {
                // The maintenance check runs only when there is no current city; status "1" blocks
                // the change with a toast.
                if ("1".equals(city2Change.status)) {
                    // 如果服务正在维护中，提示用户
                    ToastUtils.show(context, R.string.system_maintenance);
                    return;
                } else {
                    changeCity(city2Change);
                }
            }
        }
    }

    private void changeCity(City city2Change) {
        // Changing city also stops a running get-off reminder and tells the user that it was
        // closed.
        new ChangeCityTask(context, city2Change, true).execute();
        if (AppUtils.isServiceRunning(context, getPackageName() + ".service.GetOffBusService")) {
            stopService(new Intent(context, GetOffBusService.class));
            ToastUtils.show(context, R.string.close_guard_since_change_city);
        }
    }

}
