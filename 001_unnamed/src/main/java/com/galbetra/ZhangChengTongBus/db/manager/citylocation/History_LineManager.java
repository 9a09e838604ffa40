/*
 * Keeps the bus-line search history in the line_history table of the current city's database.
 * insert reads every row, and an entry with the same keyword and name only has its search_time
 * refreshed; otherwise a new row is written. Reads are sorted newest first and can be capped to a
 * number of rows. Rows can be deleted by keyword or by line id, and a line id can be rewritten in
 * place.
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
 * 历史记录 数据库操作管理类
 */
public class History_LineManager implements IValueNames {

	private CityLocationHelper cityLocationHelper;
	private String tableName;

	public History_LineManager(Context context) {
		String cityName = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		cityLocationHelper = CityLocationHelper.getHelper(context, cityName);
		tableName = "line_history";
	}

	/**
	 * insert data to table which named line_history
	 * 
	 * @param bl
	 * @return return the result to identify whether insert successed
	 */
	public int insert(AutoItem bl) {
		// Returns a string resource id: coll_exist after a refresh, coll_ok after an insert, and
		// coll_failed if anything throws.
		int res = R.string.coll_failed;
		List<AutoItem> list = new ArrayList<AutoItem>();
		try {
			list = selectedAll();
			SQLiteDatabase database = cityLocationHelper
					.getWritableDatabase();
			boolean needInsert = true;

			for (AutoItem bli : list) {
				// A match needs both stored keyword and name to be non-empty and equal to the new
				// item's. The update then matches on keyword alone, so every row with that keyword
				// is refreshed. Example: with ("1","A") and ("1","B") stored, inserting ("1","A")
				// updates both.
				if (!TextUtils.isEmpty(bli.keyword)
						&& !TextUtils.isEmpty(bli.name)
						&& bli.keyword.equals(bl.keyword)
						&& bli.name.equals(bl.name)) {
					needInsert = false;
					// update sql
					StringBuffer sb = new StringBuffer();
					sb.append("update ")
							.append(tableName)
							.append(" set ")
							.append("search_time")
							.append(" = '" + System.currentTimeMillis() + "'")
							.append(" where keyword")
							.append(" = ?");
					database.execSQL(sb.toString(), new Object[] { bl.keyword });
					res = R.string.coll_exist;
					break;
				}

			}

			// The item's id goes into line_id, which is the column deletedItem(int) and
			// updateLineId match on.
			if (needInsert) {
				ContentValues values = new ContentValues();
				values.put("line_id", bl.id);
				values.put("keyword", bl.keyword);
				values.put("name", bl.name);
				values.put("search_time", "" + System.currentTimeMillis());
				values.put("type", bl.type);
				database.insert(tableName, null, values);
				res = R.string.coll_ok;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 删除所有历史记录
	 */
	public void deletedAll() {
		cityLocationHelper.deletedAll(tableName);
	}

	/**
	 * 删除指定条目的历史记录
	 * 
	 * @param keyword
	 */
	public void deletedItem(String keyword) {
		// Removes every row with this keyword, whatever its name.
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
	 * delete a history record with line id
	 * 
	 * @param id
	 */
	public void deletedItem(int id) {
		// The id is quoted as a string literal in the SQL; SQLite's column affinity decides how it
		// compares with line_id.
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("delete from ").append(tableName).append(" where ")
					.append("line_id").append(" = '").append(id + "'");
			cityLocationHelper.getWritableDatabase().execSQL(sb.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 	Modify lineId from oldId to NewId;
	 * **/
	public void updateLineId(int oldId, int newId) {

		// Moves every row with line_id oldId to newId, then closes the database handle it got from
		// the helper.
		SQLiteDatabase database = cityLocationHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("line_id", newId);
		String[] args = { String.valueOf(oldId) };
		database.update(tableName, values, "line_id = ?", args);
		database.close();
	}

	/**
	 * select all history record order by time desc arranged
	 * 
	 * @param size
	 */
	public List<AutoItem> selectedAll(int size) {
		List<AutoItem> list = new ArrayList<AutoItem>();
		SQLiteDatabase database = cityLocationHelper.getReadableDatabase();
		StringBuffer sb = new StringBuffer();
		sb.append("select * from ").append(tableName).append(" order by ")
				.append("search_time").append(" desc ");
		Cursor cursor = database.rawQuery(sb.toString(), null);
		// Stops after size rows, so a size of 0 or less returns an empty list. Columns by
		// position: 1 keyword, 2 line_id, 3 search_time, 4 type, 5 name.
		int count = 0;
		if (cursor != null && cursor.moveToFirst()) {
			do {
				if(count >=size)
					break;
				AutoItem p = new AutoItem();
				p.id = cursor.getInt(2);
				p.keyword = cursor.getString(1);
				p.searcherTime = cursor.getString(3);
				p.type = cursor.getString(4);
				p.name = cursor.getString(5);
				list.add(p);
				count++;
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	/**
	 * select all history record order by time desc arranged
	 */
	public List<AutoItem> selectedAll() {
		// Integer.MAX_VALUE works as "no limit".
		return this.selectedAll(Integer.MAX_VALUE);
	}

}
