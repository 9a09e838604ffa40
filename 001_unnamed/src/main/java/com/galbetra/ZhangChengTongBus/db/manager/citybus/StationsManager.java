/*
 * Keeps the per-city stations table in the bus-detail database, holding each station's id, name
 * and pinyin. updataAllData clears it and refills it through insert inside one transaction, and
 * selectedAll reads every row back as AutoItem entries.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityBusDetailHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有站点管理
 */
public class StationsManager implements IValueNames {
	private CityBusDetailHelper cityBusDetailHelper;
	private String stationsTableName;

	public StationsManager(Context context) {
		cityBusDetailHelper = CityBusDetailHelper.getHelper(context,
				SharedPreUtil.getStringValue(context, "current_cityCode",
						"xiamen"));
		stationsTableName = "stations";

	}

	/* 查找所有拼音 */
	public List<AutoItem> selectedAll() {
		List<AutoItem> items = new ArrayList<AutoItem>();
		SQLiteDatabase db = cityBusDetailHelper.getReadableDatabase();
		String sql = "select * from " + stationsTableName;
		Cursor cur = db.rawQuery(sql, null);
		if (cur != null && cur.moveToFirst()) {
			do {
				AutoItem autoItem = new AutoItem();
				autoItem.id = cur.getInt(0);

				// Column 1 is skipped; columns 2 and 3 go to keyword and abbr by position, so this
				// depends on the table's column order.
				autoItem.keyword = cur.getString(2);
				autoItem.abbr = cur.getString(3);
				items.add(autoItem);
			} while (cur.moveToNext());
		}

		cur.close();

		return items;
	}

	public void insert(List<Station> stations, SQLiteDatabase database) {
		// One ContentValues is reused, and each put overwrites the same three keys, so every row
		// gets the current station's values.
		ContentValues values = new ContentValues();
		for (Station station : stations) {
			values.put("id", station.id);
			values.put("name", station.name);
			values.put("py", station.pinyin);

			database.insert(stationsTableName, null, values);

		}
	}

	public boolean updataAllData(List<Station> stations) {
		boolean isTrue = false;
		SQLiteDatabase database = cityBusDetailHelper.getWritableDatabase();
		database.beginTransaction(); // 開始事務
		try {
			deletedAll();
			insert(stations, database);
			database.setTransactionSuccessful();
			// Set only after every step succeeds, so any exception leaves false and the
			// transaction is rolled back.
			isTrue = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction(); // 結束事務
		}
		return isTrue;
	}

	public void deletedAll() {
		cityBusDetailHelper.deletedAll(stationsTableName);
	}
}
