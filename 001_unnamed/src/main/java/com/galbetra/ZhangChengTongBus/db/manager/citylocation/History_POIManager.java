/*
 * Keeps the history of searches for points and stations in the poi_history table of the current
 * city's database. insert reads all rows and compares names: a known name only has its search_time
 * refreshed, and a new one gets a row. Results come back newest first, either unfiltered or
 * filtered by type, and can be capped to a number of rows. Each item returned is tagged with the
 * category "type_his".
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * poi 搜索历史记录 数据库操作管理类
 */
public class History_POIManager implements IValueNames {

	private CityLocationHelper cityLocationHelper;
	private String tableName;

	public History_POIManager(Context context) {
		String cityName = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		cityLocationHelper = CityLocationHelper.getHelper(context, cityName);
		tableName = "poi_history";
	}

	/**
	 * 保存搜索记录，已存在时更新搜索时间
	 * 
	 * @param ia
	 */
	public int insert(AutoItem ia) {
		int res = R.string.coll_failed;
		List<AutoItem> list = new ArrayList<AutoItem>();
		// Called outside the try, so a failure in this read propagates to the caller instead of
		// becoming coll_failed.
		list = selectedAll();

		SQLiteDatabase database = cityLocationHelper.getWritableDatabase();
		try {
			boolean needInsert = true;

			for (AutoItem p : list) {
				// Matching is on name alone. Because the name is stored in the keyword column, the
				// update below binds ia.name against keyword.
				if (!TextUtils.isEmpty(p.name) && p.name.equals(ia.name)) {
					needInsert = false;
					// update sql
					StringBuffer sb = new StringBuffer();
					sb.append("update ")
							.append(tableName)
							.append(" set ")
							.append("search_time")
							.append(" ='" + System.currentTimeMillis() + "'")
							.append("where keyword")
							.append("= ?");
					database.execSQL(sb.toString(), new Object[] { ia.name });
					res = R.string.coll_exist;
					break;
				}
			}
			if (needInsert) {
				ContentValues values = new ContentValues();
				values.put("station_id", ia.id);
				values.put("keyword", ia.name);
				values.put("search_time", "" + System.currentTimeMillis());
				values.put("abbr", ia.abbr);
				// lat and lon are written only when pos has at least two elements; otherwise those
				// columns are not set in this insert.
				if (ia.pos != null && ia.pos.length > 1) {
					values.put("lat", ia.pos[0]);
					values.put("lon", ia.pos[1]);
				}
				values.put("type", ia.type);
				database.insert(tableName, null, values);
				res = R.string.coll_ok;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 删除历史记录
	 */
	public void deletedAll() {
		cityLocationHelper.deletedAll(tableName);
	}

	/**
	 * Removes every row whose keyword equals the given text; a SQLException is only printed.
	 */
	public void deleteItem(String keyword) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("delete from ").append(tableName).append(" where ")
					.append("keyword").append(" = ?");
			cityLocationHelper.getWritableDatabase().execSQL(sb.toString(),
					new Object[] { keyword });
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 查询历史记录（排序）
	 * 
	 * @param size
	 *            需要查询的记录数
	 */
	public List<AutoItem> selectedAll(int size) {
		List<AutoItem> list = new ArrayList<AutoItem>();
		SQLiteDatabase database = cityLocationHelper.getReadableDatabase();
		StringBuffer sb = new StringBuffer();
		sb.append("select * from ").append(tableName).append(" order by ")
				.append("search_time").append(" desc ");
		Cursor cursor = database.rawQuery(sb.toString(), null);
		// Stops once the list reaches size. Column 1 is copied into both keyword and name; lat and
		// lon are looked up by column name, while the other fields are read by position.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				if (list.size() >= size) {
					break;
				}
				AutoItem p = new AutoItem();
				p.keyword = cursor.getString(1);
				p.name = cursor.getString(1);
				p.id = cursor.getInt(2);
				p.searcherTime = cursor.getString(3);
				p.abbr = cursor.getString(4);
				p.type = cursor.getString(5);
				p.pos = new String[2];
				p.pos[0] = cursor.getString(cursor
						.getColumnIndex("lat"));
				p.pos[1] = cursor.getString(cursor
						.getColumnIndex("lon"));
				p.category = "type_his";
				list.add(p);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	/**
	 * select Poi or station arranged in time desc
	 * 
	 * @param size
	 * @param type
	 */
	public List<AutoItem> selectedPoiOrStation(int size, String type) {
		// String.valueOf makes a null type match the text "null". Unlike selectedAll, lat and lon
		// are read from positions 6 and 7, so the table's column order must keep them there.
		List<AutoItem> list = new ArrayList<AutoItem>();
		SQLiteDatabase database = cityLocationHelper.getReadableDatabase();
		StringBuffer sb = new StringBuffer();
		sb.append("select * from ").append(tableName).append(" where ")
				.append("type").append(" = ?")
				.append(" order by ").append("search_time").append(" desc ");
		Cursor cursor = database.rawQuery(sb.toString(),
				new String[] { String.valueOf(type) });
		if (cursor != null && cursor.moveToFirst()) {
			do {
				if (list.size() >= size) {
					break;
				}
				AutoItem p = new AutoItem();
				p.keyword = cursor.getString(1);
				p.name = cursor.getString(1);
				p.id = cursor.getInt(2);
				p.searcherTime = cursor.getString(3);
				p.abbr = cursor.getString(4);
				p.type = cursor.getString(5);
				p.pos = new String[2];
				p.pos[0] = cursor.getString(6);
				p.pos[1] = cursor.getString(7);
				p.category = "type_his";
				list.add(p);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	/**
	 * 查询历史记录（排序）
	 */
	public List<AutoItem> selectedAll() {
		return this.selectedAll(Integer.MAX_VALUE);
	}
}
