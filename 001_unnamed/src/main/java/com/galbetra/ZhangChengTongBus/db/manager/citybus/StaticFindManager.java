/*
 * Stores and reads the flat list of discovery entries in the t_find table of the current city's
 * static database. updataFind flattens the inner list of each Find group into one FindDetail list,
 * then clears the table and inserts the entries in one transaction. selectAll and selectedAllCount
 * read the rows back. They print any exception and return whatever they gathered so far, or zero.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.Find;
import com.galbetra.app.bus.model.galbetra.FindDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:发现数据管理器
 */
public class StaticFindManager implements IValueNames {

	@SuppressWarnings("unused")
	private Context context;
	private CityStaticHelper cityStaticHelper;
	private String tableName;

	public StaticFindManager(Context context) {
		this.context = context;
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		cityStaticHelper = CityStaticHelper.getHelper(context, cityCode);
		tableName = "t_find";
	}

	/**
	 * Counts rows by id and returns 0 when the query fails or yields nothing.
	 */
	public int selectedAllCount() {
		int count = 0;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
			cursor = db.rawQuery("select count(id) from " + tableName, null);
			if (cursor != null && cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return count;
	}

	/**
	 * 查询全部发现数据
	 * 
	 * @return 所有发现条目
	 */
	synchronized public List<FindDetail> selectAll() {
		List<FindDetail> lists = new ArrayList<FindDetail>();
		Cursor cursor = null;
		try {
			String sql = "select * from " + tableName;
			SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
			cursor = db.rawQuery(sql, null);

			if (cursor != null && cursor.moveToFirst()) {
				do {
					FindDetail f = new FindDetail();
					// Columns 1 to 4 are read by position as title, active, img and down, and
					// column 0 is skipped.
					f.title = cursor.getString(1);
					f.active = cursor.getString(2);
					f.img = cursor.getString(3);
					f.down = cursor.getString(4);
					lists.add(f);

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return lists;
	}

	/**
	 * 插入数据
	 * 
	 * @param find
	 *            Table所有信息
	 */
	public void insert(List<FindDetail> find, SQLiteDatabase sqLiteDatabase) {

		// Null entries are skipped. Each row gets a fresh ContentValues, and no id is set here.
		for (FindDetail f : find) {
			if (f != null) {
				ContentValues values = new ContentValues();
				values.put("title", f.title);
				values.put("active", f.active);
				values.put("img", f.img);
				values.put("down", f.down);
				sqLiteDatabase.insert(tableName, null, values);
			}

		}
	}

	/**
	 * Concatenates the inner lists in group order, so groups holding 2 and 3 details give 5
	 * entries. A group whose list is null throws NullPointerException.
	 */
	private List<FindDetail> toList(List<Find> list) {
		List<FindDetail> lists = new ArrayList<FindDetail>();
		for (Find find : list) {
			for (FindDetail findDetail : find.list) {
				lists.add(findDetail);
			}
		}
		return lists;
	}

	public boolean updataFind(List<Find> list) {
		// Flattening runs before the try block, so an exception here propagates to the caller
		// instead of turning into a false return.
		List<FindDetail> lists = toList(list);
		SQLiteDatabase sqLiteDatabase = cityStaticHelper.getWritableDatabase();
		sqLiteDatabase.beginTransaction();
		try {
			deletedAll();
			insert(lists, sqLiteDatabase);
			sqLiteDatabase.setTransactionSuccessful();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			sqLiteDatabase.endTransaction();
		}
	}

	/**
	 * Clearing goes through CityStaticHelper and affects t_find only.
	 */
	public void deletedAll() {
		cityStaticHelper.deletedAll(tableName);
	}
}
