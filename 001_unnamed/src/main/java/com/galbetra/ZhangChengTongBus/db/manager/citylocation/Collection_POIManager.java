/*
 * Keeps a per-city list of favourite points (Station objects) in the poi_collection table. The
 * constructor chooses the city database from the "current_cityCode" preference, falling back to
 * "xiamen". insert blocks duplicates through isCollection, which reads every row via selectedAll
 * and compares names. Status comes back as string resource ids, so callers can show the message
 * directly. Rows are removed one name at a time or by clearing the whole table through the helper.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * poi 收藏 数据库操作管理类
 */
public class Collection_POIManager implements IValueNames {
	/**
	 * 数据库操作
	 */
	private CityLocationHelper cityLocationHelper;
	private String tableName;
	private Context context;

	/**
	 * The helper is resolved once, from the city code stored when the manager is built, so a later
	 * change to that preference does not switch this instance to another database.
	 */
	public Collection_POIManager(Context context) {
		String cityName = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		this.context = context;
		cityLocationHelper = CityLocationHelper.getHelper(context, cityName);
		tableName = "poi_collection";
	}

	/**
	 * 是否收藏了
	 * 
	 * @param pName
	 */
	public boolean isCollection(String pName) {
		// The empty list is replaced by selectedAll; any exception in the query or the loop is
		// caught, and the method then answers false.
		List<Station> list = new ArrayList<Station>();
		try {
			list = selectedAll();
			for (Station p : list) {
				// Matching is on name only, so two stations with the same name but different ids
				// count as one favourite. A stored row with a null name throws here, and the catch
				// turns the whole check into false.
				if (p.name.equals(pName)) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 收藏的搜索记录
	 * 
	 * @param poi
	 */
	public int insert(Station poi) {
		// Starts as coll_failed, which is also the result for an id of 0: such a station is never
		// written and the database is not touched. A name already present yields coll_exist, and a
		// new row yields coll_ok.
		int res = R.string.coll_failed;
		try {
			if (poi.id != 0) {
				if (isCollection(poi.name)) {
					res = R.string.coll_exist;
				} else {
					SQLiteDatabase database = cityLocationHelper
							.getWritableDatabase();
					ContentValues values = new ContentValues();
					// The station id becomes the row's _id, and selectedAll reads it back from
					// column 0.
					values.put("_id", poi.id);
					values.put("keyword", poi.name);
					values.put("type", poi.category);
					// The time is saved as a string of epoch milliseconds; selectedAll sorts on it
					// in descending order so the newest favourites come first.
					values.put("search_time",
							String.valueOf(System.currentTimeMillis()));
					database.insert(tableName, null, values);
					res = R.string.coll_ok;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 删除
	 */
	public void deletedAll() {
		cityLocationHelper.deletedAll(tableName);
	}

	/**
	 * Removes every row whose keyword equals the name. The result is true unless execSQL throws
	 * SQLException.
	 */
	public boolean deleteItem(String poiName) {
		SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
		boolean result = false;
		try {
			db.execSQL("delete from " + tableName + " where keyword = ?",
					new Object[] { poiName });
			result = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 查询数据（排序）
	 */
	public List<Station> selectedAll() {
		// Columns are read by position: 0 is the id, 1 the keyword (the name) and 2 the type (the
		// category), so the table's column order must stay as written in insert. An empty table
		// gives an empty list.
		List<Station> list = new ArrayList<Station>();
		SQLiteDatabase database = cityLocationHelper.getReadableDatabase();
		StringBuffer sb = new StringBuffer();
		sb.append("select * from ").append(tableName).append(" order by ")
				.append("search_time").append(" desc ");
		Cursor cursor = database.rawQuery(sb.toString(), null);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				String poiName = cursor.getString(1);
				Station p = new Station();
				p.name = poiName;
				p.id = cursor.getInt(0);
				p.category = cursor.getString(2);
				list.add(p);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

}
