/*
 * Keeps one SQLite database per city, named by joining the city name, an underscore and
 * "city_static", with five tables for lines, stations, line-to-station links, a checksum and find
 * entries. The static helper follows the most recently requested city: getHelper reuses it while
 * the city name matches, and otherwise closes it and opens a helper for the new name. Tables are
 * created when a database file is first made. Any version change drops all five tables and
 * rebuilds them empty, so stored static data is gone after VERSION is raised.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

public class CityStaticHelper extends SQLiteOpenHelper implements IValueNames{

	/**
	 * 表名
	 */
	public static final String T_LINE = "t_line";
	public static final String T_STATION = "t_station";
	public static final String T_LINESTATION = "t_linestation";
	public static final String T_MD5DATA = "t_md5data";
	public static final String T_FIND = "t_find";

	/**
	 * 字段名
	 */
	public static final String FIElD_FIRST_ID = "firstId";
	public static final String FIELD_LAST_ID = "lastId";

	public static final String FIELD_LINE_ID = "lineId";
	public static final String FIELD_STATION_ID = "stationId";

	public static final String FIELD_NAME = "name";
	public static final String FIELD_PINYIN = "pinyin";
	public static final String FIELD_DIRECTION = "direction";
	public static final String FIELD_TICKET = "ticket";
	public static final String FIElD_FIRST_TIME = "firstTime";
	public static final String FIELD_LAST_TIME = "lastTime";
	public static final String FIELD_LAT = "lat";
	public static final String FIELD_LON = "lon";
	public static final String FIELD_STATION_NO = "stationNo";
	public static final String FIELD_MILEAGE = "mileage";
	public static final String FIELD_OPPOSITE = "opposite";
	public static final String FIELD_LINE_SORT = "lineSort";
	public static final String FIELD_TYPE = "type";

	public static final String FIELD_TITLE = "title";
	public static final String FIELD_ACTIVE = "active";
	public static final String FIELD_IMG = "img";
	public static final String FIELD_DOWN = "down";
	public static final String FIELD_ID = "id";
	
	public static final String FIELD_MD5 = "md5";

    /**
     * Compared in getHelper to decide whether the shared instance can be reused.
     */
    public String cityName="";

	/**
	 * 单例模式
	 */
	public static CityStaticHelper helper = null;

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, which discards every
	 * stored row.
	 */
	public static final int VERSION = 15;

	public static final String DB_NAME = "city_static";

	public CityStaticHelper(Context context, String cityName) {
		// For a city name "abc" the database file is "abc_city_static", so each city keeps
		// separate data.
		super(context, cityName+"_"+DB_NAME, null, VERSION);
        this.cityName=cityName;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		CreateIfNotExists(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The old and new version numbers are ignored. Every table is dropped and then recreated,
		// whatever the size of the step.
		dropTable(T_LINE, db);
		dropTable(T_STATION, db);
		dropTable(T_LINESTATION, db);
		dropTable(T_MD5DATA, db);
		dropTable(T_FIND, db);
		onCreate(db);
	}
	/**
	 * The table name is concatenated into the SQL text, so it must be a bare table name such as
	 * T_LINE. Each call fetches the writable database from this helper.
	 */
	public void deletedAll(String tablename){
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from " +tablename);
	}
	
	
	/**
	 * Drops the table only if it exists, so a table missing from an older schema does not abort
	 * the upgrade.
	 */
	public void dropTable(String table,SQLiteDatabase db){
		db.execSQL("DROP TABLE IF EXISTS "+table);
	}

	/**
	 * With IF NOT EXISTS, running CreateIfNotExists on a database that already has these tables
	 * leaves them and their rows alone.
	 */
	String createTablePrefix = "CREATE TABLE IF NOT EXISTS ";

	/**
	 * 创建各表（已存在则跳过）
	 * 
	 * @param db
	 */
	public void CreateIfNotExists(SQLiteDatabase db) {
		// All five statements are built first and then run in order. onCreate runs inside
		// SQLiteOpenHelper's transaction, so a failure in a later statement rolls back the earlier
		// creates as well.
		StringBuffer sb;

		sb = new StringBuffer();
		sb.append(createTablePrefix).append(T_LINE).append("(");
		// Only a column declared exactly "INTEGER PRIMARY KEY" aliases the SQLite rowid. A "long
		// primary key" column keeps the given ids and rejects duplicates through its uniqueness
		// constraint.
		sb.append(FIELD_ID).append(" long primary key , ");
		sb.append(FIELD_OPPOSITE).append(" long , ");
		sb.append(FIELD_NAME).append(" varchar(40),");
		sb.append(FIELD_DIRECTION).append(" integer, ");
		sb.append(FIElD_FIRST_ID).append(" long, ");
		sb.append(FIELD_LAST_ID).append(" long , ");
		sb.append(FIELD_PINYIN).append(" varchar(20), ");
		sb.append(FIELD_LINE_SORT).append(" integer,");
		sb.append(FIElD_FIRST_TIME).append(" varchar(10), ");
		sb.append(FIELD_LAST_TIME).append(" varchar(10), ");
		sb.append(FIELD_TICKET).append(" varchar(10), ");
		sb.append(FIELD_TYPE).append(" varchar(10))");
		String sql = sb.toString();

		sb = new StringBuffer();
		sb.append(createTablePrefix).append(T_STATION).append("(");
		sb.append(FIELD_ID).append(" long primary key ,");
		sb.append(FIELD_NAME).append(" varchar(40),");
		sb.append(FIELD_PINYIN).append(" varchar(20), ");
		sb.append(FIELD_LAT).append(" varchar(20) ,");
		sb.append(FIELD_LON).append(" varchar(20)) ");
		String sql2 = sb.toString(); 
		Log.i("fsdfsfsd", "CreateIfNotExists: sql="+sql2);

		sb = new StringBuffer();
		sb.append(createTablePrefix).append(T_LINESTATION).append("(");
		// Link rows get generated ids. Each row ties a lineId to a stationId, and stationNo gives
		// the station's position along that line.
		sb.append(FIELD_ID).append(" integer primary key autoincrement ,");
		sb.append(FIELD_LINE_ID).append(" long, ");
		sb.append(FIELD_STATION_ID).append(" long,");
		sb.append(FIELD_STATION_NO).append(" integer, ");
		sb.append(FIELD_MILEAGE).append(" varchar(20)) ");
		String sql3 = sb.toString();

		sb = new StringBuffer();
		sb.append(createTablePrefix).append(T_MD5DATA).append("(");
		// A single unkeyed column, so repeated inserts add more rows rather than replacing one.
		sb.append(FIELD_MD5).append(" varchar(20))");
		String sql4 = sb.toString();

		sb = new StringBuffer();
		sb.append(createTablePrefix).append(T_FIND).append("(");
		sb.append(FIELD_ID).append(" integer primary key,");
		sb.append(FIELD_TITLE).append(" varchar(20),");
		sb.append(FIELD_ACTIVE).append(" varchar(20),");
		sb.append(FIELD_IMG).append(" varchar(20),");
		sb.append(FIELD_DOWN).append(" varchar(20))");
		String sql5 = sb.toString();

		db.execSQL(sql);
		db.execSQL(sql2);
		db.execSQL(sql3);
		db.execSQL(sql4);
		db.execSQL(sql5);
	}

	/**
	 * Passing the application context keeps the shared helper from holding an Activity. For
	 * example, getHelper(ctx, "a") and then getHelper(ctx, "b") closes the "a_city_static" helper
	 * and returns one for "b_city_static". Calling getHelper(ctx, "a") again opens "a" anew.
	 */
	public static synchronized CityStaticHelper getHelper(Context context,
                                                          String cityName) {
		context = context.getApplicationContext();
		if (helper == null) {
			helper = new CityStaticHelper(context, cityName);
		}else if (!helper.cityName.equals(cityName)) {
			helper.close();
			helper = new CityStaticHelper(context, cityName);
		}
		return helper;
	}

	/**
	 * Errors while closing are printed and swallowed. The field is cleared either way, so the next
	 * getHelper call builds a fresh helper.
	 */
	public static void closeHelper() {
		try {
			if (helper != null) {
				helper.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		helper = null;
	}

}
