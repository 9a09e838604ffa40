/*
 * Manages the shared "citys" SQLite database. It holds four tables: the cached city list, the
 * current city with its position and API settings, per-city service info, and offline map download
 * state. getHelper hands out one lazily created helper built on the application context. Both
 * onCreate and onUpgrade go through CreateIfNotExists, whose IF NOT EXISTS statements add only the
 * tables that are missing. Column constants are shared across tables and their types can differ:
 * FIELD_STATUS is a varchar column in the city list but an integer in the current city table.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

/**
 * 城市数据库：缓存的城市表、当前城市表、城市信息表、离线地图表
 */
public class CityHelper extends SQLiteOpenHelper implements IValueNames {

    // 业务表
    public static final String         T_CITYLIST          = "citys";
    public static final String         T_CITYINFO          = "city_info";
    public static final String         T_CURCITY           = "city";
    // 离线地图表
    public static final String         T_CITYMAPOFFLINE    = "city_mapoffline";

    // city_info
    public static final String         FIELD_CODE          = "code";
    public static final String         FIELD_NAME          = "name";
    public static final String         FIELD_BUS_DATA_SOURCE = "data_source";

    public static final String         FIELD_BUS_TECH_SUPPORT = "tech_support";

    public static final String         FIELD_BUS_TEL       = "tel";

    public static final String         FIELD_BUS_WEIBO     = "weibo";

    public static final String         FIELD_BUS_WEIBO_URL = "weibo_url";

    // 最后定位经纬度，点击车站作为定位后，此两字段为站点经纬度
    public static final String         FIELD_LAT           = "lat";

    public static final String         FIELD_LON           = "lon";

    public static final String         FIELD_PROVICE       = "provice";
    // 城市缓存状态，T_CITYLIST表：1：以缓存，2：未缓存， T_CITYMAPOFFLINE表：2：已加载离线地图，1：未加载离线地图
    public static final String         FIELD_STATUS        = "status";

    public static final String         FIELD_HOT           = "hot";
    // 静态数据版本号
    public static final String         FIELD_STATICDATA_MD5       = "static_data_md5";

    public static final String         FIELD_URL           = "url";

    public static final String         FIELD_TOTAL_SIZE    = "total_size";

    public static final String         FIELD_PROGRESS      = "progress";

    public static final String         FIELD_DOWN_SIZE     = "down_size";

    public static final String         FIELD_DOWN_STATE    = "down_state";

    public static final String         FIELD_UPDATE        = "map_update";

    // 接口服务地址、接口授权码、接口权限、服务层级
    public static final String		 	FIELD_API_URL	= "api_url";
    public static final String		 	FIELD_API_AUTH	= "api_auth";
    public static final String		 	FIELD_API_ACCESS_LEVEL	= "access_level";
    public static final String		 	FIELD_OFFER_LEVEL	= "offer_level";  
    /**
     * Key column of all four tables, each declaring it integer primary key autoincrement.
     */
    public static final String		 	FIELD_ID	= "_id";  

    /**
     * onUpgrade acts only on a move from below 15 to exactly 15.
     */
    public static final int           VERSION             = 15;

    /**
     * The shared instance; it is set on the first getHelper call and never replaced.
     */
    public static CityHelper          helper              = null;

    public CityHelper(Context context) {
        // Every instance, from either constructor, opens the same "citys" file at VERSION.
        this(context, "");
    }

    public CityHelper(Context context, String name) {
        super(context, "citys", null, VERSION);
    }

    /**
     * 同步获取本地数据库，若数据库不存在则创建
     * 
     * @param context
     * @return
     */
    public static synchronized CityHelper getHelper(Context context) {
        // The application context is used so the cached helper does not hold the caller's context.
        Context c = context.getApplicationContext();
        if (helper == null) {
            helper = new CityHelper(c);
        } 
        return helper;
    }

    /**
     * A fresh install gets all four tables from the same method that the upgrade path uses.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    	CreateIfNotExists(db);
    }

    /**
     * Each statement uses IF NOT EXISTS, so a table that already exists keeps its columns and
     * rows. A changed column list here therefore reaches an existing file only after that table is
     * dropped.
     */
    public void CreateIfNotExists(SQLiteDatabase db){
    			// 创建城市列表表
        String sql = "CREATE TABLE IF NOT EXISTS " + T_CITYLIST + "(" + FIELD_ID + " integer primary key autoincrement,"
                + FIELD_CODE + " varchar(40), " + FIELD_NAME + " varchar(40), " + FIELD_PROVICE + " varchar(40), " 
                + FIELD_STATUS + " varchar(25)," + FIELD_BUS_DATA_SOURCE + " varchar(40), " + FIELD_URL + " TEXT, " 
                + FIELD_HOT + " integer, " + FIELD_OFFER_LEVEL + " integer);";
        // In the city list, hot and offer_level are integers and url is TEXT.
        db.execSQL(sql);

        String sql_cur = "CREATE TABLE IF NOT EXISTS " + T_CURCITY + "(" + FIELD_ID	+ " integer primary key autoincrement," 
                + FIELD_CODE	+ " varchar(40), " + FIELD_NAME + " varchar(40), " + FIELD_LAT + " varchar(40), " 
                + FIELD_LON + " varchar(40), " + FIELD_STATUS + " integer,"+ FIELD_OFFER_LEVEL + " integer, " 
                + FIELD_STATICDATA_MD5 + " varchar(40), " + FIELD_API_URL + " varchar(40), " 
                + FIELD_API_AUTH + " varchar(40), " + FIELD_API_ACCESS_LEVEL + " integer, " 
                + FIELD_BUS_DATA_SOURCE + " varchar(40), " + FIELD_BUS_TECH_SUPPORT + " varchar(40), " 
                + FIELD_BUS_TEL + " varchar(40), "+ FIELD_BUS_WEIBO + " varchar(40), " 
                + FIELD_BUS_WEIBO_URL + " varchar(40), " + FIELD_URL + " TEXT" + ");";
        // The current city table stores lat and lon as varchar(40) text, alongside the static data
        // MD5, the API URL, the auth code and an integer access level.
        db.execSQL(sql_cur);

        String sql_city = "CREATE TABLE IF NOT EXISTS " + T_CITYINFO + "(" + FIELD_ID + " integer primary key autoincrement," 
                + FIELD_CODE + " varchar(40), " + FIELD_BUS_DATA_SOURCE + " varchar(40), " + FIELD_BUS_TECH_SUPPORT + " varchar(40), " 
                + FIELD_BUS_TEL + " varchar(40), "
                + FIELD_BUS_WEIBO + " varchar(40), " + FIELD_BUS_WEIBO_URL + " varchar(40)" +");";
        // Service info rows are keyed only by the autoincrement _id; code carries no uniqueness
        // constraint, so the same city code can appear more than once.
        db.execSQL(sql_city);

        // 离线地图表
        String sql_city_mapofline = "CREATE TABLE IF NOT EXISTS " + T_CITYMAPOFFLINE + "(" + FIELD_ID + " integer primary key autoincrement," 
                + FIELD_CODE + " varchar(40), " + FIELD_NAME + " varchar(40), " + FIELD_PROVICE + " varchar(25), " 
                + FIELD_TOTAL_SIZE + " double, " + FIELD_DOWN_SIZE
                + " double, " + FIELD_PROGRESS + " integer, " + FIELD_DOWN_STATE + " integer, " + FIELD_UPDATE + " varchar(40)" + ");";
        // Offline map sizes are doubles, while progress and download state are integers.
        db.execSQL(sql_city_mapofline);
    }
    
    
    /**
     * For example, upgrading from 14 to 15 drops the citys table with all cached cities and
     * recreates it empty. The city, city_info and city_mapoffline tables keep their rows and are
     * created only if absent. Any other pair of versions does nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	if(oldVersion < 15 && newVersion == 15){
    		// A city list table missing from the older version is skipped by the drop.
    		dropTable(T_CITYLIST, db);
    		CreateIfNotExists(db);
    	}
    }

    /**
     * Deletes all rows of the named table through getWritableDatabase. The name is concatenated
     * unquoted, so it should be one of the T_ constants.
     */
    public void deletedAll(String tableName) {
        SQLiteDatabase db;
        db = this.getWritableDatabase();
        db.execSQL("delete from " + tableName);
    }

    /**
     * Works on the database passed in, so it can run inside onUpgrade, where that database is
     * already open.
     */
    public void dropTable(String table, SQLiteDatabase db) {
        // table is concatenated unquoted; a missing table is skipped.
        db.execSQL("DROP TABLE IF EXISTS " + table);
    }
}
