package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.Country;
import com.galbetra.app.bus.model.galbetra.Province;

import java.util.ArrayList;
import java.util.List;

public class CityUtil {

    /** Every city of the start data's country > province > city tree, each with its province name. */
    public static List<City> getCityList(Context context, List<Country> countries) {
        List<City> cities = new ArrayList<City>();
        for (Country country : countries) {
            // A null country, province or city list throws; empty ones add nothing.
            for (Province province : country.province) {
                for (City city : province.city) {
                    // This writes into the given City objects, so the caller's tree changes too.
                    city.provice = province.name;
                    cities.add(city);
                }
            }
        }
        return cities;
    }

    /** Replaces the stored city list. */
    public static void saveCityList(Context context, List<City> cities) {
        new CityListManager(context).insert(cities);
    }
}
