/*
 * Keeps the city's notice messages in table_notice with a category flag, where "0" marks a notice
 * as unread. insert adds only notices whose id is not stored yet, so repeated downloads do not
 * duplicate rows, and updateMessRead later writes a new category for a viewed notice. Reads return
 * the newest _id first, either all at once or one page at a time. isNotRead reports whether any
 * unread notice remains. Writes and lookups synchronize on the shared helper so they do not
 * interleave.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.ArrayList;
import java.util.List;

public class City_NoticeManager implements IValueNames {
	private Context context;
	private CityLocationHelper cityLocationHelper;
	private String noticeTableName;
	private String cityCode;

	public City_NoticeManager(Context context) {
		cityCode = SharedPreUtil.getStringValue(context, "current_cityCode",
				"xiamen");
		this.context = context;
		cityLocationHelper = CityLocationHelper.getHelper(context, cityCode);
		noticeTableName = "table_notice";
	}

	/**
	 * 将数据插入数据库中
	 * 
	 * 
	 * @param lists
	 */
	public void insert(List<NoticeList> lists) {
		// isAlreadyInTable takes the same lock again; Java monitors are reentrant, so the nested
		// call does not block.
		synchronized (cityLocationHelper) {
			SQLiteDatabase database = null;
			try {
				database = cityLocationHelper.getWritableDatabase();
				// One ContentValues is reused, and its keys are overwritten for each new notice.
				ContentValues values = new ContentValues();
				for (NoticeList list : lists) {
					if (!isAlreadyInTable(list.id)) {
						values.put("_id", list.id);
						values.put("category", "0");// 将category赋默认值为“0”，表示未查看
						values.put("title", list.title);
						values.put("content", list.content);
						values.put("time", list.recordtime);

						database.insert(noticeTableName, null, values);

					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closes the shared helper's database under the helper's lock, so no locked user has it
				// closed mid-way; later users reopen it through getWritableDatabase.
				if (database != null)
					database.close();
			}

		}
	}

	/**
	 * 删除数据表
	 */
	public void deletedAll() {

		cityLocationHelper.deletedAll(noticeTableName);
	}

	public List<NoticeList> selectAll() {
		List<NoticeList> list = new ArrayList<NoticeList>();
		SQLiteDatabase db = cityLocationHelper.getWritableDatabase();

		Cursor cursor = db.rawQuery("select * from " + noticeTableName
				+ " ORDER BY _id DESC", null);

		if (cursor != null) {
			while (cursor.moveToNext()) {
				// The category column is not read here, so category keeps the NoticeList default,
				// unlike in selectNotice.
				list.add(new NoticeList(cursor.getInt(0), cursor.getString(1),
						cursor.getString(2), cursor.getString(3), cursor
								.getString(4)));
			}
		}
		cursor.close();
		return list;
	}

	/**
	 * 当一个消息被查看过后，更新消息表
	 * 
	 */
	public void updateMessRead(NoticeList noticeList) {
		synchronized (cityLocationHelper) {
			SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// The caller's category value is written as given to the row with the same _id.
			values.put("category", noticeList.category);
			// 更新消息在数据库中的状态
			db.update(noticeTableName, values,
					"_id = ?", new String[] { noticeList.id
							+ "" });
		}
	}

	/**
	 * 分页结合 从数据库中一定范围内读取数据
	 * 
	 * @param startId
	 * @param pageSize
	 * @return
	 */
	public List<NoticeList> selectNotice(int startId, int pageSize) {
		List<NoticeList> listmessage = new ArrayList<NoticeList>();
		SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
		// startId is a zero-based page index used in LIMIT offset,count. For example, startId 2
		// with pageSize 10 gives LIMIT 20,10, which is the 21st to 30th newest notices; a page
		// past the end returns an empty list.
		Cursor cursor = db.rawQuery("select * from " + noticeTableName
				+ " ORDER BY _id DESC LIMIT "
				+ (startId * pageSize) + "," + pageSize, null);

		if (cursor != null) {
			while (cursor.moveToNext()) {
				NoticeList notice = new NoticeList(cursor.getInt(0),
						cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4));
				notice.category = cursor.getString(5);
				listmessage.add(notice);

			}
		}

		cursor.close();

		return listmessage;
	}

	/**
	 * 判断id是否存在表中
	 * 
	 * @param id
	 * @return 存在返回true,否则返回false
	 */
	public boolean isAlreadyInTable(int id) {
		Cursor cursor = null;
		boolean isNull = false;
		synchronized (cityLocationHelper) {
			SQLiteDatabase database = cityLocationHelper.getWritableDatabase();
			cursor = database.rawQuery("select * from " + noticeTableName
					+ " where _id= " + id, null);
			// Any row with this id makes the result true.
			if (cursor != null && cursor.moveToFirst()) {
				isNull = true;
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			return isNull;
		}
	}

	/**
	 * 是否存在未读消息
	 * 
	 * @return 存在存在未读消息返回true，否则返回false
	 */
	public boolean isNotRead() {
		Cursor cursor = null;
		boolean isNull = false;
		synchronized (cityLocationHelper) {
			SQLiteDatabase database = cityLocationHelper.getWritableDatabase();
			cursor = database.rawQuery("select * from " + noticeTableName
					+ " where category = '0'", null);
			// A single row with category '0' is enough to return true.
			if (cursor != null && cursor.moveToFirst()) {
				isNull = true;
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			return isNull;
		}
	}
}
