/*
 * Stores and reads the POI type list in table city_poiTypeList, using the CityLocationHelper
 * returned for the city code saved under "current_cityCode" (or "xiamen" when none is saved).
 * insert replaces the whole table with a new list. updateImg then attaches a PNG icon to one row,
 * and selectedAll or seletedAll read every row back. The city is fixed when the manager is
 * constructed, so a manager made before the city changes keeps using the helper for the old city.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.PoiType;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PoiTypeManager implements IValueNames{
    private CityLocationHelper cityLocationHelper;
    private String tableName;

    public PoiTypeManager(Context context) {
        cityLocationHelper = CityLocationHelper.getHelper(context, SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen"));
        tableName = "city_poiTypeList";
    }
    /**
     * The table is cleared only when the new list has at least one entry, so a null or empty list
     * leaves the old rows in place. A null list also returns before the database is opened. Each
     * PoiType is inserted as one row holding name, code (in column "type") and url.
     */
    public void insert(List<PoiType> poiTypes) {
        if (poiTypes != null && poiTypes.size() > 0) {
            deletedAll();
        }
        if (poiTypes == null) {
            return;
        }
        SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
        for (int i = 0, size = poiTypes.size(); i < size; i++) {
            PoiType poiType = poiTypes.get(i);
            ContentValues values = new ContentValues();
            values.put("name", poiType.name);
            values.put("type", poiType.code);
            values.put("url", poiType.url);
            db.insert(tableName, null, values);
        }
    }

    /**
     * Compresses the bitmap to PNG, where the quality of 100 has no effect because PNG is
     * lossless. The bytes go into the "bitmap" column of the row whose _id equals poiCode; if no
     * row matches, nothing changes. bitmap must not be null.
     */
    public void updateImg(String poiCode,Bitmap bitmap) {
        ContentValues values = new ContentValues();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        values.put("bitmap", baos.toByteArray());
        SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
        String[] args = new String[]{poiCode};
        db.update(tableName, values, "_id=?", args);
    }

    public void deletedAll() {
        cityLocationHelper.deletedAll(tableName);
    }

    /**
     * Builds one PoiType per row from columns 1 to 3 by position, filling category, name and url.
     * An empty table gives an empty list.
     */
    public List<PoiType> selectedAll() {
        List<PoiType> list = new ArrayList<>();
        SQLiteDatabase db = cityLocationHelper.getReadableDatabase();
        String sql = "select * from " + tableName ;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                PoiType poiType = new PoiType();
                poiType.category = cursor.getString(1);
                poiType.name = cursor.getString(2);
                poiType.url =  cursor.getString(3);
                list.add(poiType);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    /**
     * Returns an open cursor over every row; the caller owns it and has to close it.
     */
    public Cursor seletedAll() {
        SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
        String sql = "select * from " + tableName ;
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }



}
