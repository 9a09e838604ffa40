/*
 * Opens the SQLite file "cache" at version 15 through one shared helper and can wipe all rows of a
 * named table. Its create and upgrade callbacks are empty, so this helper creates no tables
 * itself; the column-name constants only name the area-list columns.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

/**
 * 缓存数据库：区域缓存表
 */
public class CacheHelper extends SQLiteOpenHelper implements IValueNames {

	public static final String T_CACHE = "arealist";
	public static final String FIELD_CODE = "areacode";
	public static final String FIELD_NAME = "areaname";
	public static final String FIELD_LAT = "lat";
	public static final String FIELD_LON = "lon";
	public static final String FIELD_APIPATH = "apipath";
	public static final String FIELD_API_AUTH = "apiauth";
	public static final String FIELD_BUS_DATA_SOURCE = "datasource";
	public static final String FIELD_BUS_TECH_SUPPORT = "techsupport";
	public static final String FIELD_BUS_TEL = "tel";
	public static final String FIELD_BUS_WEIBO = "weiboname";
	public static final String FIELD_BUS_WEIBO_URL = "weibourl";
	// 数据版本号
	public static final int VERSION = 15;
	/**
	 * The shared instance; getHelper sets it once and never replaces it.
	 */
	public static CacheHelper helper = null;

	/**
	 * @param context
	 */
	public CacheHelper(Context context) {
		super(context, "cache", null, VERSION);
	}

	/**
	 * 同步获取本地数据库，若数据库不存在则创建
	 * 
	 * @param context
	 * @return
	 */
	public static synchronized CacheHelper getHelper(Context context) {
		// The helper keeps the application context rather than the caller's context, so the
		// long-lived helper does not hold on to an Activity.
		Context c = context.getApplicationContext();

		if (helper == null) {
			helper = new CacheHelper(c);
		}
		return helper;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Deletes every row but keeps the table. The name is concatenated unquoted, so it must be a
	 * plain table name such as T_CACHE.
	 */
	public void deletedAll(String tableName) {
		SQLiteDatabase db;
		db = this.getWritableDatabase();
		db.execSQL("delete from " + tableName);
	}

	/**
	 * Empty, so raising VERSION leaves the existing file's tables and data as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
