/*
 * Keeps the full city list in the "citys" table. insert clears the table and writes each City in
 * list order. selectedAll and selectedCityName turn rows into City objects by column position,
 * from 1 to 8, and set category to "0" on each. seletedAll hands back a raw Cursor that the caller
 * must close.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

public class CityListManager implements IValueNames {

	private CityHelper cityHelper;
	// 表名
	private String tableName;

	public CityListManager(Context context) {
		this.cityHelper = CityHelper.getHelper(context);
		this.tableName = "citys";

	}

	/**
	 * The table is emptied first, so an empty list leaves it empty. A failure partway keeps only
	 * the cities inserted before it.
	 */
	public void insert(List<City> cities) {
		deletedAll();
		SQLiteDatabase db = cityHelper.getWritableDatabase();
		int size = cities.size();
		for (int i = 0; i < size; i++) {
			City city = cities.get(i);
			ContentValues values = new ContentValues();
			values.put("code", city.code);
			values.put("name", city.name);
			values.put("provice", city.provice);
			// The wap field is stored under the "url" key. The read methods take wap back from
			// column 6.
			values.put("url", city.wap);
			values.put("status", city.status);
			values.put("data_source", city.data_source);
			values.put("hot", city.hot);
			values.put("offer_level", city.offer_level);
			db.insert(tableName, null, values);
		}

	}

	public void deletedAll() {
		cityHelper.deletedAll(tableName);
	}

	public List<City> selectedAll() {
		List<City> list = new ArrayList<City>();
		SQLiteDatabase database = cityHelper.getReadableDatabase();
		String sql = "select * from " + tableName;
		Cursor cursor = null;
		cursor = database.rawQuery(sql, null);
		if(cursor!=null&&cursor.moveToFirst())
		do {
			City city = new City();
			city.code = cursor.getString(1);
			city.name = cursor.getString(2);
			city.category = "0";
			city.provice = cursor.getString(3);
			city.status = cursor.getString(4);
			city.data_source = cursor.getString(5);
			city.wap = cursor.getString(6);
			// hot and offer_level are read as ints. A null column gives 0 through getInt.
			city.hot = cursor.getInt(7);
			city.offer_level = cursor.getInt(8);
			list.add(city);
		} while (cursor.moveToNext());
		cursor.close();
		return list;
	}
	
	public List<City> selectedCityName(String cityName) {
		List<City> list = new ArrayList<City>();
		SQLiteDatabase database = cityHelper.getReadableDatabase();
		String sql = "select * from " + tableName+"  where name like ? or code like ?";
		// The search text is wrapped in wildcards. For example, "bei" becomes "%bei%" and matches
		// any name or code containing it. An empty string gives "%%", which matches every row. A %
		// or _ typed by the user also acts as a wildcard.
		String pattern = "%" + cityName + "%";
		Cursor cursor = null;
		cursor = database.rawQuery(sql, new String[]{pattern, pattern});
		if (cursor != null && cursor.moveToFirst())
			do {
				City city = new City();
				city.code = cursor.getString(1);
				city.name = cursor.getString(2);
				city.category = "0";
				city.provice = cursor.getString(3);
				city.status = cursor.getString(4);
				city.data_source = cursor.getString(5);
				city.wap = cursor.getString(6);
				city.hot = cursor.getInt(7);
				city.offer_level = cursor.getInt(8);
				list.add(city);
			} while (cursor.moveToNext());
		cursor.close();
		return list;
	}

	/**
	 * The caller owns the returned cursor and must close it after use.
	 */
	public Cursor seletedAll() {
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		String sql = "select * from " + tableName;
		return database.rawQuery(sql, null);
	}
	
}
