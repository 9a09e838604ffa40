/*
 * Records transfer searches in the change_history table, keeping one row per origin–destination
 * pair. insert first looks for an existing row, by solution id and then by the from and to names.
 * A match only gets a fresh search_time, which moves it to the top of selectedAll; anything else
 * is written as a new row. Each two-element position array is stored as a single string joined
 * with "_", and parsePos splits it back when reading. deleteItem sends a broadcast so history
 * views can reload.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;

import java.util.ArrayList;
import java.util.List;

public class History_ChangeManager implements IValueNames {

	private CityLocationHelper cityLocationHelper;
	private String tableName;
	/**
	 * Joins the two position parts in one column: {"1.5","2.5"} is stored as "1.5_2.5".
	 */
	private final String separator = "_";

	public History_ChangeManager(Context context) {
		String cityName = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		cityLocationHelper = CityLocationHelper.getHelper(context, cityName);
		tableName = "change_history";
		this.context = context;
	}

	/**
	 * Has an empty body, so calling it leaves the helper unchanged.
	 */
	public void closeHelper() {
	}

	/**
	 * A hit on cs.id answers true at once; otherwise it falls back to the name-pair lookup on the
	 * same database handle.
	 */
	public boolean isColl(SQLiteDatabase database, ChangeSolution cs) {
		Cursor cursor = database.rawQuery(
				"select * from change_history where  " + "_id" + "=" + cs.id,
				null);
		boolean result = false;
		if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
			result = true;
		}

		cursor.close();
		if (!result) {
			return isColl(database, cs.from.name, cs.to.name);
		}
		return result;
	}

	/**
	 * 用于排重
	 * 
	 * @param startPoi
	 * @param endPoi
	 */
	public boolean isColl(SQLiteDatabase database, String startPoi,
			String endPoi) {
		Cursor cursor = database.rawQuery("select * from " + tableName
				+ " where  from_name = ? and to_name = ?",
				new String[] { String.valueOf(startPoi), String.valueOf(endPoi) });
		boolean result = false;
		if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
			result = true;
		}

		cursor.close();
		return result;
	}

	/**
	 * 保存换乘搜索记录，已存在时更新搜索时间
	 * 
	 * @param cr
	 */
	public int insert(ChangeSolution cr) {
		int res = R.string.coll_failed;
		SQLiteDatabase database = cityLocationHelper
				.getWritableDatabase();

		// When an entry already exists, only search_time is rewritten, for the rows that match the
		// from and to names, and the result is coll_exist.
		if (isColl(database, cr)) {

			// update sql
			StringBuffer sb = new StringBuffer();
			sb.append("update ")
					.append(tableName)
					.append(" set ")
					.append("search_time")
					.append(" ='" + System.currentTimeMillis() + "'")
					.append("where from_name")
					.append("= ?")
					.append(" and to_name")
					.append(" = ?");
			database.execSQL(sb.toString(), new Object[] { cr.from.name, cr.to.name });
			res = R.string.coll_exist;
		} else {
			try {
				ContentValues values = new ContentValues();
				values.put("from_name", cr.from.name);
				// joinPos gives null unless the array has exactly two elements; a null stored here
				// is read back as {"0","0"}.
				values.put("from_pos", joinPos(cr.from.pos));
				// A null type throws here, which the catch reports as coll_failed.
				values.put("from_type", cr.from.type.toString());
				values.put("to_name", cr.to.name);
				values.put("to_pos", joinPos(cr.to.pos));
				values.put("to_type", cr.to.type.toString());

				values.put("search_time", "" + System.currentTimeMillis());
				database.insert(tableName, null, values);
				res = R.string.coll_ok;
			} catch (Exception e) {
				e.printStackTrace();
			}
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
	 * Deletes by _id, then broadcasts "action_refresh_change_history". The broadcast is skipped if
	 * the SQL throws.
	 */
	public void deleteItem(int id) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("delete from ").append(tableName).append(" where ")
					.append("_id").append(" = '").append(id + "'");
			cityLocationHelper.getWritableDatabase().execSQL(sb.toString());

			Intent intent = new Intent(
					"action_refresh_change_history");
			context.sendBroadcast(intent);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 查询历史记录（排序）
	 */
	public List<ChangeSolution> selectedAll() {
		List<ChangeSolution> list = new ArrayList<ChangeSolution>();
		SQLiteDatabase database = cityLocationHelper.getReadableDatabase();
		StringBuffer sb = new StringBuffer();
		sb.append("select * from ").append(tableName).append(" order by ")
				.append("search_time").append(" desc ");
		Cursor cursor = database.rawQuery(sb.toString(), null);
		
		if (cursor != null && cursor.moveToFirst()) {
			do {
				ChangeSolution solution = new ChangeSolution();
				ChangeStation start = new ChangeStation();
				ChangeStation end = new ChangeStation();
				// Columns by position: 0 is the id, 1–3 hold the from name, pos and type, 4–6 hold
				// the same for to, and 7 is search_time, read as a long and turned back into a
				// string.
				solution.id  = cursor.getInt(0) ;
				
				start.name = cursor.getString(1);
				start.pos = parsePos(cursor.getString(2));
				start.type = Change.ChangeType.value(cursor.getString(3));
				end.name = cursor.getString(4);
				end.pos = parsePos(cursor.getString(5));
				end.type = Change.ChangeType.value(cursor.getString(6));
				solution.from = start;
				solution.to = end;
				solution.searcherTime  = cursor.getLong(7) + "" ;
				list.add(solution);
				Log.i(TAG, "selectedAll: "+cursor.getString(1)+"->"+cursor.getString(4));
				Log.i(TAG, "selectedAll: "+cursor.getLong(7));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	/**
	 * Without a separator the result is {"0","0"}. With one it is whatever split gives: "1.5_2.5"
	 * becomes {"1.5","2.5"}, while "1_2_3" would give three elements.
	 */
	private String[] parsePos(String pos) {
		String[] res = new String[] { "0", "0" };
		if (pos != null && pos.indexOf(separator) != -1) {
			res = pos.split(separator);
		}
		return res;
	}

	/**
	 * Only exactly two parts are joined; null or any other length yields null.
	 */
	private String joinPos(String[] pos) {
		if (pos != null && pos.length == 2) {
			return pos[0] + separator + pos[1];
		}
		return null;
	}

	/**
	 * Used only by deleteItem to send its broadcast.
	 */
	private Context context;
	private static final String TAG = History_ChangeManager.class
			.getSimpleName();
}
