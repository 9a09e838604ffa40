/*
 * Holds the current city record in the "city" table. insert deletes every row before writing, so
 * the table keeps just the city inserted last. getStaticMd5 returns the checksum of the first row,
 * and updataMD5 rewrites it for a given code. getCity reads a row by code, mapping columns by
 * position.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.db.helper.CityHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.BusApi;
import com.galbetra.app.bus.model.galbetra.City;

public class CityManager implements IValueNames {

	private CityHelper cityHelper;
	private String tableName;

	public CityManager(Context context) {
		this.cityHelper = CityHelper.getHelper(context);
		this.tableName = "city";

	}

	public void insert(City city) {
		deletedAll();
		SQLiteDatabase db = cityHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("code", city.code);
		values.put("name", city.name);
		double[] pos = city.pos;
		// lat and lon are written only when pos has at least two entries. Otherwise those columns
		// get their defaults.
		if (pos != null && pos.length > 1) {
			values.put("lat", pos[0]);
			values.put("lon", pos[1]);
		}
		values.put("status", city.status);
		values.put("offer_level", city.offer_level);
		// An empty or null checksum is not written, so the column gets its default instead.
		if (city.static_data_md5 != null && !city.static_data_md5.equals("")) {
			values.put("static_data_md5", city.static_data_md5);
		}
		// With no api, the three api columns are left out of the insert.
		if (city.api != null) {
			values.put("api_url", city.api.url);
			values.put("api_auth", city.api.auth);
			values.put("access_level", city.api.access_level);
		}
		if (!TextUtils.isEmpty(city.wap)) {
			values.put("url", city.wap);
		}
		db.insert(tableName, null, values);
	}

	
	/**
	 * whereArgs fills the single "code=?" placeholder, so it must hold exactly one element, the
	 * city code. No matching row means nothing changes.
	 */
	public void updataMD5(String md5,String[]whereArgs){
		SQLiteDatabase db = cityHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("static_data_md5", md5);
		db.update(tableName, values, "code=?", whereArgs);
	}
	
	public void deletedAll() {
		cityHelper.deletedAll(tableName);
	}

	/**
	 * Returns null when the table is empty or the first row has no checksum.
	 */
	public String getStaticMd5() {
		String md5 = null;
		SQLiteDatabase database = cityHelper.getReadableDatabase();
		String sql = "select static_data_md5 from " + tableName;
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				md5 = cursor.getString(0);
			}
		} catch (Exception e) {
			// 查询失败时返回已读到的值
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return md5;
	}

	public City getCity(String code) {
		City city = new City();
		SQLiteDatabase database = cityHelper.getReadableDatabase();
		String sql = "select * from " + tableName + " where code= ?";
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(sql, new String[]{String.valueOf(code)});
			if (cursor != null && cursor.moveToFirst()) {
				city.id = cursor.getInt(0);
				city.code = cursor.getString(1);
				city.name = cursor.getString(2);
				// Coordinates are parsed from text. A null column makes Double.parseDouble throw,
				// and the catch returns the city with only id, code and name filled.
				city.pos = new double[]{Double.parseDouble(cursor.getString(3)),Double.parseDouble(cursor.getString(4))};
				city.status =cursor.getString(5);
				city.offer_level = cursor.getInt(6);
				city.static_data_md5 = cursor.getString(7);
				// Columns 8 to 10 give the API url, auth and access level. Columns 11 to 15 are
				// not read, and wap comes from column 16.
				city.api = new BusApi(cursor.getString(8),cursor.getString(9),cursor.getInt(10));
				city.wap = cursor.getString(16);
			}
			cursor.close();
		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}
			e.printStackTrace();
		}

		// With no matching code, this is a new City with its fields unset.
		return city;
	}
	public Cursor seletedAll() {
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		String sql = "select * from " + tableName;
		return database.rawQuery(sql, null);
	}
}
