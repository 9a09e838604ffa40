/*
 * Reads every row of the "arealist" table in the shared cache database into City objects, mapping
 * columns by position. Columns 0–1 give code and name, 2–3 the coordinates, and 4–5 the API url
 * and auth. Columns 6–10 build a single CityInfo per city. Errors are printed, and the rows read
 * before the failure are still returned.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CacheHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.BusApi;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.CityInfo;

import java.util.ArrayList;
import java.util.List;

public class CacheManager implements IValueNames {

    private CacheHelper cacheHelper;
    private String tableName;

    public CacheManager(Context context) {
        this.cacheHelper = CacheHelper.getHelper(context);
        tableName = "arealist";
    }

    public List<City> getCity() {
        List<City> list = new ArrayList<City>();
        SQLiteDatabase database = cacheHelper.getReadableDatabase();
        String sql = "select * from " + tableName;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            // For an empty table moveToFirst is false, and the method returns an empty list.
            if (cursor != null && cursor.moveToFirst())
                do {
                    City info = new City();
                    info.code = cursor.getString(0);
                    info.name = cursor.getString(1);
                    // If reading a coordinate throws, pos stays null and the city is still added
                    // without a position.
                    double[] pos = null;
                    try {
                        pos = new double[]{cursor.getDouble(2), cursor.getDouble(3)};
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    info.pos = pos;
                    // The access level passed here is always 0; it is not read from the table.
                    BusApi api = new BusApi(cursor.getString(4), cursor.getString(5), 0);
                    // Column 6 is used twice: as the city's data_source and as the first argument
                    // of its CityInfo.
                    info.data_source = cursor.getString(6);
                    info.api = api;
                    CityInfo cityInfo = new CityInfo(cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10));
                    List<CityInfo> listInfos = new ArrayList<CityInfo>();
                    listInfos.add(cityInfo);
                    info.bus = listInfos;
                    list.add(info);
                } while (cursor.moveToNext());
            cursor.close();
            database.close();
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
            e.printStackTrace();
        }
        return list;
    }

}
