/*
 * Manages favourite line-and-stop pairs in the estop_collection table of the city location
 * database. insert first deletes any earlier row for the same line, stamps the new row with the
 * current time and broadcasts a refresh action. selectedAll returns favourites newest first by
 * that time stamp. Both isCollection checks load the whole list and scan it. Deleting a
 * line-and-station pair broadcasts the refresh action, but deleting by line alone does not; insert
 * sends its own broadcast after using it.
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
import com.galbetra.app.bus.model.bus.CollectionEStop;

import java.util.ArrayList;
import java.util.List;

public class Collection_EStopManager implements IValueNames {
	private static final String logTag = Collection_EStopManager.class
			.getSimpleName();
	
	private Context context;
	private CityLocationHelper cityLocationHelper;
	private String collectionTableName;

	public Collection_EStopManager(Context context) {
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		this.context = context;
		cityLocationHelper = CityLocationHelper.getHelper(context, cityCode);
		collectionTableName = "estop_collection";
	}

	/***
	 * 判断是否是收藏的公交路线
	 * 
	 * @param lineId
	 * @param stationId
	 * @return 存在返回true，否则存在false
	 */
	public boolean isCollection(Integer lineId, Integer stationId) {
		List<CollectionEStop> stops = new ArrayList<CollectionEStop>();
		boolean isCollection = false;
		// Any exception while loading or comparing makes the result false.
		try {
			stops = selectedAll();
			for (CollectionEStop busCollection : stops) {
				if (busCollection.lineId == lineId
						&& busCollection.stationId == stationId) {
					isCollection = true;
					break;
				}
			}
		} catch (Exception e) {
			isCollection = false;
			e.printStackTrace();
		}

		return isCollection;
	}

	public boolean isCollection(Integer lineId) {
		List<CollectionEStop> stops = new ArrayList<CollectionEStop>();
		boolean isCollection = false;
		try {
			stops = selectedAll();
			for (CollectionEStop busCollection : stops) {
				// Matches a favourite for any station on the line.
				if (busCollection.lineId == lineId) {
					isCollection = true;
					Log.i(logTag, "isCollection: lid="+lineId);
					break;
				}
			}
		} catch (Exception e) {
			isCollection = false;
			e.printStackTrace();
		}

		return isCollection;
	}

	/**
	 * 将数据插入数据库中
	 * 
	 * @return R.string.coll_ok 或 R.string.coll_failed
	 */
	public int insert(CollectionEStop stop) {
		// Returns a string resource id, not a boolean: coll_failed when either id is 0 or an
		// exception occurs.
		int issave = R.string.coll_failed;
		try {
			if (stop.lineId != 0 && stop.stationId != 0) {
				// Replaces an earlier favourite for this line, whatever its station, so insert
				// leaves one row per line.
				if (isCollection(stop.lineId)) {
					deleteItem(stop.lineId);
				}
				SQLiteDatabase database = cityLocationHelper
						.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("line_id", stop.lineId);
				values.put("line_name", stop.lineName);
				values.put("station_id", stop.stationId);
				values.put("station_name", stop.stationName);
				values.put("type", stop.category);
				// Milliseconds are stored as text; the descending order in selectedAll stays
				// correct while the values have the same number of digits.
				values.put("search_time", System.currentTimeMillis() + "");
				database.insert(collectionTableName, null, values);
				// Broadcast only after the row is written, so listeners that reload see the new
				// favourite.
				context.sendBroadcast(new Intent(" action_refresh_main_estop_coll"));
				issave = R.string.coll_ok;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return issave;
	}

	/**
	 * 删除数据表
	 */
	public void deletedAll() {
		cityLocationHelper.deletedAll(collectionTableName);
	}

	/**
	 * 删除条目
	 * 
	 * @param lineId
	 * @param stationId
	 * @return
	 */
	public boolean deleteItem(Integer lineId, Integer stationId) {
		boolean isTarue = true;
		SQLiteDatabase database = cityLocationHelper.getWritableDatabase();
		try {
			// Both ids must match; the method returns false only on SQLException.
			database.execSQL("delete from " + collectionTableName
					+ " where station_id = '" + stationId
					+ "' and line_id = '" + lineId + "'");

			context.sendBroadcast(new Intent(" action_refresh_main_estop_coll"));
		} catch (SQLException e) {
			isTarue = false;
			e.printStackTrace();
		}

		return isTarue;
	}

	/**
	 * 删除线路收藏
	 * 
	 * @param lineId
	 * @return
	 */
	public boolean deleteItem(Integer lineId) {
		boolean isTarue = true;
		SQLiteDatabase database = cityLocationHelper.getWritableDatabase();
		try {
			// No broadcast is sent here.
			String sql= "delete from " + collectionTableName
					+ " where line_id = '" + lineId + "'";
			database.execSQL(sql);
			Log.i(logTag, "deleteItem: "+sql);
		} catch (SQLException e) {
			isTarue = false;
			e.printStackTrace();
		}

		return isTarue;
	}

	public void updateLineId(int id, int nid) {
		SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("line_id", nid);
		// Moves every favourite on line id to nid; if no row matches, nothing changes.
		db.update(collectionTableName, values, "line_id = ?", new String[] { String.valueOf(id) });
	}

	/**
	 * 查找所有收藏
	 * 
	 * @return 返回查询到结果
	 */
	public List<CollectionEStop> selectedAll() {
		List<CollectionEStop> stops = new ArrayList<CollectionEStop>();
		SQLiteDatabase database = cityLocationHelper.getReadableDatabase();
		Cursor cursor = database
				.rawQuery("select * from " + collectionTableName
						+ " order by search_time desc ", null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				CollectionEStop stop = new CollectionEStop();
				// Columns 0 to 4 are read by position; the type and search_time columns are not
				// read back.
				stop._id = cursor.getInt(0);
				stop.lineId = cursor.getInt(1);
				stop.lineName = cursor.getString(2);
				stop.stationId = cursor.getInt(3);
				stop.stationName = cursor.getString(4);
				stops.add(stop);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return stops;
	}

}
