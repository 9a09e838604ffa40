/*
 * Keeps one SQLite database per city, with the file named after the city, holding a lines table
 * and a stations table. getHelper caches a single helper and, when a different city is requested,
 * closes the old one before opening the new one. Both tables share the id, cate, name and py
 * columns; only lines also has an integer sort column.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

/**
 * 城市数据库：线路、站点表
 * 
 */
public class CityBusDetailHelper extends SQLiteOpenHelper implements IValueNames {
	// 线路表
	public static final String T_LINE = "lines";
	public static final String FIELD_ID = "id"; // 主键
	public static final String FIELD_CATE = "cate";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_PY = "py"; // 名称拼音首字母
	public static final String FIELD_SORT = "sort";
	// 站点表
	public static final String T_STATION = "stations";
	public static final String FIELD_NUM = "num"; // 对应所属线路的站点数量
	// 数据版本号
	public static final int VERSION = 15;
	public static CityBusDetailHelper helper = null;
	/**
	 * The city this helper was opened for; getHelper compares it with equals, so the match is
	 * exact and case-sensitive.
	 */
	public String cityName = "";

	/**
	 * @param context
	 * @param name
	 */
	public CityBusDetailHelper(Context context, String name) {
		super(context, name, null, VERSION);
		cityName = name;
	}

	/**
	 * 同步获取本地数据库，若数据库不存在则创建
	 * 
	 * @param context
	 * @param cityName
	 * @return
	 */
	public static synchronized CityBusDetailHelper getHelper(Context context, String cityName) {
		Context c = context.getApplicationContext();
		if (helper == null) {
			helper = new CityBusDetailHelper(c, cityName);
		} else if (!helper.cityName.equals(cityName)) {
			// For example, asking for city A and then city B returns a new helper for B. Any
			// reference still held to A's helper now points to a closed database.
			helper.close();
			helper = new CityBusDetailHelper(c, cityName);
		}
		return helper;
	}

	/**
	 * Runs when a city's file is first created; IF NOT EXISTS also makes it harmless on a file
	 * that already has the tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建线路表
		String sql_line = "CREATE TABLE IF NOT EXISTS " + T_LINE + "(" + FIELD_ID + " integer primary key autoincrement," 
				+ FIELD_CATE	+ " varchar(40), " + FIELD_NAME + " varchar(40), " 
				+ FIELD_PY	+ " varchar(40), " + FIELD_SORT + " integer );";
		db.execSQL(sql_line);
		
		// 创建站点表
		String sql_station = "CREATE TABLE IF NOT EXISTS " + T_STATION + "(" + FIELD_ID	+ " integer primary key autoincrement," 
				+ FIELD_CATE + " varchar(40), " + FIELD_NAME + " varchar(40), " 
				+ FIELD_PY + " varchar(40)" + ");";
		db.execSQL(sql_station);
	}
	
	/**
	 * Removes all rows of the named table in the current city's database. The table name is
	 * concatenated unquoted.
	 */
	public void deletedAll(String tableName) {
		SQLiteDatabase db;
		db = this.getWritableDatabase();
		db.execSQL("delete from " + tableName);
	}

	/**
	 * Empty, so a change of VERSION keeps the existing tables unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
