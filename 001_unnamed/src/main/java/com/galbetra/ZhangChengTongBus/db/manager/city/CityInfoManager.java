/*
 * Stores and reads city_info rows in the shared city database, each pairing a city code with data
 * source, support, phone and weibo fields. insetAll replaces the whole table with the given list,
 * while insert appends one row without clearing anything. getCityInfo returns every row for one
 * code, reading fields by column position.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.galbetra.CityInfo;

import java.util.ArrayList;
import java.util.List;

public class CityInfoManager implements IValueNames {

	private CityHelper cityHelper;
	private String tableName;

	public CityInfoManager(Context context) {
		this.cityHelper = CityHelper.getHelper(context);
		this.tableName = "city_info";
	}

	public void insert(String code, CityInfo info) {
		SQLiteDatabase db = cityHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("code", code);
		values.put("data_source", info.data_source);
		values.put("tech_support", info.tech_support);
		values.put("tel", info.tel);
		values.put("weibo", info.weibo);
		values.put("weibo_url", info.weibo_url);
		db.insert(tableName, null, values);
	}

	/**
	 * deletedAll clears rows for every code, not only this one. After the call, the table holds
	 * just the given list under `code`. The inserts are separate statements, so a failure partway
	 * leaves only the rows written so far.
	 */
	public void insetAll(List<CityInfo> infos, String code) {
		deletedAll();
		SQLiteDatabase db = cityHelper.getWritableDatabase();
		for (CityInfo info : infos) {
			ContentValues values = new ContentValues();
			values.put("code", code);
			values.put("data_source", info.data_source);
			values.put("tech_support", info.tech_support);
			values.put("tel", info.tel);
			values.put("weibo", info.weibo);
			values.put("weibo_url", info.weibo_url);
			db.insert(tableName, null, values);
		}
	}

	public void deletedAll() {
		cityHelper.deletedAll(tableName);
	}

	public List<CityInfo> getCityInfo(String code) {
		List<CityInfo> list = new ArrayList<CityInfo>();
		SQLiteDatabase database = cityHelper.getReadableDatabase();
		String sql = "select * from " + tableName + "  where code=?";
		Cursor cursor = null;
		try {
			// String.valueOf on a null code yields the text "null", which matches only rows whose
			// code is literally "null".
			cursor = database.rawQuery(sql, new String[]{String.valueOf(code)});
			if (cursor != null && cursor.moveToFirst())
				do {
					CityInfo info = new CityInfo();
					// Columns 0 and 1 are skipped. The five fields are read from positions 2 to 6,
					// so the table's column order must stay in this sequence.
					info.data_source = cursor.getString(2);
					info.tech_support = cursor.getString(3);
					info.tel = cursor.getString(4);
					info.weibo = cursor.getString(5);
					info.weibo_url = cursor.getString(6);
					list.add(info);
				} while (cursor.moveToNext());
			cursor.close();
			database.close();
		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}
			// The rows added before the error remain in the returned list.
			e.printStackTrace();
		}
		return list;
	}
}
