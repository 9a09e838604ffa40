/*
 * Stores favourite bus-transfer routes in the change_collection table of the current city's
 * database. Rows come in two kinds, marked by category: "1" is a bare start–end pair, and "2" is a
 * specific transfer plan told apart by changeName and changeId. Every duplicate check reads the
 * whole table through selectedAll and compares fields in memory. A successful insert sends a
 * broadcast so that listeners for that action can reload.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.CollectionChange;

import java.util.ArrayList;
import java.util.List;

public class Collection_changeManager implements IValueNames {

	private CityLocationHelper cityLocationHelper;
	private String tableName;
	private Context context;

	public Collection_changeManager(Context context) {
		String cityName = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		this.context = context;
		cityLocationHelper = CityLocationHelper.getHelper(context, cityName);
		tableName = "change_collection";
	}

	/**
	 * 用于排重
	 * 
	 * @param startName
	 * @param endName
	 */
	public boolean isCollection(String startName, String endName) {
		List<CollectionChange> list = new ArrayList<CollectionChange>();
		boolean result = false;
		try {
			list = selectedAll();
			for (CollectionChange p : list) {
				if (p.startName.equals(startName) && p.endName.equals(endName)
						&& "1".equals(p.category)) {
					result = true;
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 用于判断换乘
	 * 
	 * @param startName
	 * @param endName
	 * @param keyword
	 */
	public boolean isCollection(String startName, String endName,
			String keyword) {
		List<CollectionChange> list = new ArrayList<CollectionChange>();
		boolean isCollection = false;
		try {
			list = selectedAll();
			for (CollectionChange p : list) {
				if ("2".equals(p.category)
						&& p.startName.equals(startName)
						&& p.endName.equals(endName)
						&& p.changeName.equals(keyword)) {
					isCollection = true;
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return isCollection;
	}

	/**
	 * 公交导航收藏的搜索记录
	 * 
	 * @param startName
	 * @param endName
	 */
	public boolean insert(String startName, String endName) {
		boolean result = false;
		if (!TextUtils.isEmpty(startName) && !TextUtils.isEmpty(endName)) {
			CollectionChange cc = new CollectionChange();
			cc.startName = startName;
			cc.endName = endName;
			cc.category = "1";
			if (R.string.coll_failed != insert(cc)) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Returns a string resource id. The default is coll_failed, which also covers any exception
	 * raised while reading or writing.
	 */
	public int insert(CollectionChange cc) {
		int res = R.string.coll_failed;
		try {
			List<CollectionChange> list = selectedAll();
			
			
			//判断收藏中是否已经有收藏，如果没有了，新增
			for (CollectionChange p : list) {
				// A row is a duplicate when start, end and category all match. For category "1"
				// that is enough; other categories must also match changeId. Example: with A→B
				// type "2" changeId "x" stored, inserting A→B type "2" changeId "y" adds a second
				// row, and so does A→B type "1".
				if (p.startName.equals(cc.startName)
						&& p.endName.equals(cc.endName)) {
					if(p.category.equals(cc.category)){

						if("1".equals(cc.category)){
							return R.string.coll_exist;
						}
						
						// A stored row with a null changeId throws here, and the catch returns
						// coll_failed.
						if( p.changeId.equals(cc.changeId)  ){
							return R.string.coll_exist;
						}
					}
				}
			}
			SQLiteDatabase database = cityLocationHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("start_id", cc.startId);
			values.put("startname", cc.startName);
			values.put("startlat", cc.startLat);
			values.put("startlon", cc.startLon);
			values.put("end_id", cc.endId);
			values.put("endname", cc.endName);
			values.put("endlat", cc.endLat);
			values.put("endlon", cc.endLon);
			values.put("change_id", cc.changeId);
			values.put("search_time", System.currentTimeMillis() + "");
			values.put("type", cc.category);
			values.put("change_name", cc.changeName);
			database.insert(tableName, null, values);

			// Sent only after a new row is written; duplicates and failures send nothing.
			Intent intent = new Intent(
					" action_refresh_main_change_coll");
			context.sendBroadcast(intent);
			res = R.string.coll_ok;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 插入操作会采用循环
	 * 
	 * @param lcc
	 */
	public void insertAll(List<CollectionChange> lcc) {
		// Each insert re-reads the whole table and catches its own exceptions, so one bad item
		// does not stop the loop. The status codes are discarded.
		try {
			for (CollectionChange cc : lcc) {
				insert(cc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除所有收藏记录
	 */
	public void deletedAll() {
		cityLocationHelper.deletedAll(tableName);
	}

	/**
	 * Removes every row for the pair whatever its category, so transfer plans between the same two
	 * places go too.
	 */
	public boolean deleteItem(String startName, String endName) {
		boolean result = false;
		try {
			SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
			db.execSQL("delete from " + tableName + " where startname = ?"
					+ "  and  endname = ? ", new Object[] { startName, endName });
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Narrows the delete to one row by appending the integer _id to the SQL text after the two
	 * bound names.
	 */
	public boolean deleteItem(String startName, String endName, int id) {
		boolean result = false;
		try {
			SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
			db.execSQL("delete from " + tableName + " where startname = ?"
					+ "  and  endname = ? and _id = " + id + "",
					new Object[] { startName, endName });
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 查询所有的收藏数据
	 */
	public List<CollectionChange> selectedAll() {
		// Maps columns by position: 0 is the id, 1–4 hold the start name, id, lat and lon, 5–8
		// hold the end fields, then 9 type, 10 search_time, 11 change_name and 12 change_id. The
		// table's column order must match this. Rows come newest first.
		List<CollectionChange> list = new ArrayList<CollectionChange>();
		SQLiteDatabase database = cityLocationHelper.getReadableDatabase();
		StringBuffer sb = new StringBuffer();
		sb.append("select * from ").append(tableName).append(" order by ")
				.append("search_time").append(" desc ");
		Cursor cursor = database.rawQuery(sb.toString(), null);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				CollectionChange cc = new CollectionChange();
				cc.id = cursor.getInt(0);
				cc.startName = cursor.getString(1);
				cc.startId = cursor.getInt(2);
				cc.startLat = cursor.getString(3);
				cc.startLon = cursor.getString(4);

				cc.endName = cursor.getString(5);
				cc.endId = cursor.getInt(6);
				cc.endLat = cursor.getString(7);
				cc.endLon = cursor.getString(8);

				cc.category = cursor.getString(9);
				cc.searcherTime = cursor.getString(10);

				cc.changeName = cursor.getString(11);
				cc.changeId = cursor.getString(12);
				list.add(cc);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

}
