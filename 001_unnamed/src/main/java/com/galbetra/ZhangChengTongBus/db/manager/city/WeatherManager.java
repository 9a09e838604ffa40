/*
 * Looks up one string per city in the "allCities" table of the database that WeatherHelper
 * supplies, matching either on NAME or on NAME_SPELL. Each lookup opens a readable database, runs
 * a parameterized query and takes column 0 of the first matching row. It then closes the cursor
 * and the database before returning, and any exception gives an empty string.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.WeatherHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;

/**
 * @description:天气数据管理器
 */
public class WeatherManager implements IValueNames {
	private WeatherHelper weatherHelper;
	private String tableName;

	public WeatherManager(Context context) {
		SharedPreUtil.getStringValue(context,
				"current_cityName", "xiamen");
		weatherHelper = WeatherHelper.getHelper(context);
		tableName = "allCities";
	}

	/**
	 * Returns column 0 of the first row whose NAME equals cityName exactly, or "" when no row
	 * matches or the query throws.
	 */
	public String getWeather(String cityName) {
		SQLiteDatabase db = weatherHelper.getReadableDatabase();
		String sql = null;
		Cursor cursor = null;
		String result = "";
		try {
			sql = "select * from " + tableName + " where NAME=?";
			cursor = db.rawQuery(sql, new String[] { String.valueOf(cityName) });
			// moveToFirst is false when there are zero rows, so result keeps its initial "".
			if (cursor != null && cursor.moveToFirst()) {
				result = cursor.getString(0);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Works like getWeather, but matches cityName against the NAME_SPELL column.
	 */
	public String getWeatherCode(String cityName) {
		SQLiteDatabase db = weatherHelper.getReadableDatabase();
		String sql = null;
		Cursor cursor = null;
		String result = "";
		try {
			sql = "select * from " + tableName + " where NAME_SPELL=?";
			cursor = db.rawQuery(sql, new String[] { String.valueOf(cityName) });
			if (cursor != null && cursor.moveToFirst()) {
				result = cursor.getString(0);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			e.printStackTrace();
		}
		return result;
	}
}
