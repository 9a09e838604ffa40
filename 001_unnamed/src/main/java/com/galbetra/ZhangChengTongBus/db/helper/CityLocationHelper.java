/*
 * Keeps one SQLite database per city, stored under the city name plus "_location". Its tables hold
 * search history for places, lines and transfers; saved places, transfers and service-stop
 * entries; notices; place types; and city background images. getHelper caches one helper and, when
 * another city is requested, closes it and opens a new one. onCreate and onUpgrade share
 * CreateIfNotExists. An upgrade to version 25 first drops all nine tables, so history and saved
 * items are cleared. The FIELD_ constants double as column names across tables, often with
 * different types per table.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

/*
 * 位置搜索、查询功能
 */
public class CityLocationHelper extends SQLiteOpenHelper implements IValueNames {

    // 历史表
    public static final String         T_HISTORY_POI    = "poi_history";                            // POI与站点历史表

    /**
     * The _id column appears in every table: it is an autoincrement key in most, a plain integer
     * primary key in the notice table, and not a key at all in the background table.
     */
    public static final String         FIELD_ID         = "_id";

    public static final String         FIELD_TYPE       = "type";

    public static final String         FIELD_NAME       = "name";

    public static final String         FIELD_ABBR       = "abbr";

    /**
     * Coordinates are stored as text: varchar(20) in place history and varchar(25) in the
     * collections.
     */
    public static final String         FIELD_LAT        = "lat";

    public static final String         FIELD_LON        = "lon";

    public static final String         FIELD_URL        = "url";

    public static final String         FIELD_CATEGORY   = "category";

    public static final String         FIELD_CONTENT    = "content";

    public static final String         FIELD_BITMAP     = "bitmap";

    /**
     * An integer column of the notice table.
     */
    public static final String         FIELD_CONTACT    = "contACT";

    public static final String         FIELD_TITLE      = "title";

    public static final String         FIELD_TIME       = "time";

    /**
     * An integer column of the city background table.
     */
    public static final String         FIELD_IS_DEFAULT = "isDefault";

    public static final String         FIELD_ISSELF     = "isself";

    public static final String         FIELD_KEYWORD    = "keyword";

    public static final String         FIELD_STATIONID  = "station_id";

    public static final String         FIELD_STATIONNAME  = "station_name";

    public static final String         FIELD_STATIONTYPE  = "station_type";

    /**
     * Stored as varchar in every history and collection table, so sorting by it compares strings,
     * not times.
     */
    public static final String         FIELD_SEARCHTIME = "search_time";

    public static final String         FIELD_LINENAME   = "line_name";

    @Deprecated
    public static final String         FIELD_LAST_TIME  = "last_time";                              // 最后定位时间

    // 公交历史
    public static final String         T_HISTORY_LINE   = "line_history";                           // 公交历史表
    /**
     * An integer column in line history and in the service-stop collection.
     */
    public static final String         FIELD_LINEID     = "line_id";

    // 换乘历史
    public static final String         T_HISTORY_CHANGE = "change_history";                         // 换乘历史表
    /**
     * The transfer history keeps the from and to names, positions and types, all as varchar text.
     */
    public static final String         FIELD_FROM_NAME  = "from_name";

    public static final String         FIELD_FROM_POS   = "from_pos";

    public static final String         FIELD_FROM_TYPE  = "from_type";

    public static final String         FIELD_TO_NAME    = "to_name";

    public static final String         FIELD_TO_POS     = "to_pos";

    public static final String         FIELD_TO_TYPE    = "to_type";

    public static final String         FIELD_STARTNAME  = "startname";

    public static final String         FIELD_STARTID    = "start_id";

    public static final String         FIELD_STARTLAT   = "startlat";

    public static final String         FIELD_STARTLON   = "startlon";

    public static final String         FIELD_ENDNAME    = "endname";

    public static final String         FIELD_ENDID      = "end_id";

    public static final String         FIELD_ENDLAT     = "endlat";

    public static final String         FIELD_ENDLON     = "endlon";

    // 常去场所
    public static final String         FIELD_POS        = "search_pos";                             // 地址
    // 收藏表
    // POI收藏
    public static final String         T_COLLECTION_POI = "poi_collection";
    // 换乘收藏
    public static final String         T_COLLECTION_CHANGE = "change_collection";
    /**
     * Both are varchar(25) columns of the transfer collection.
     */
    public static final String         FIELD_CHANGEID   = "change_id";
    public static final String         FIELD_CHANGENAME = "change_name";
    // 停运信息收藏
    public static final String         T_COLLECTION_ESTOP = "estop_collection";

    // 公告
    public static final String         T_NOTICE  = "table_notice";                                    // 公告表，跨采栏与设置栏

    // POI
    public static final String         T_POI_TYPE  = "city_poiTypeList";                                // POI类型表

    public static final String         T_LINE  = "lines";                                               // 公交列表

    public static final String         T_STATION  = "stations";                                         // 站点列表

    public static final String         T_RET  = "table_ret";                                          // 城市版本表

    public static final String         T_CITYBACKGROUD  = "city_backgroud";                             // 城市背景设置
    /**
     * Start and end time of a background image, stored as varchar(40).
     */
    public static final String         FIELD_STARTTIME  = "start_time";
    public static final String         FIELD_ENDTIME    = "end_time";
    public static final String         FIELD_DOWN_IMG_URL = "downloadImg_url";

    //poi和bus的类型，用以公交查询出线路或站点之后，派发跳转意图，使其忽略原来的状态而进行单纯的查询.
    //跳转时使用类型判断公交类型。
    public static final int TYPE_LOCATION = 17;
    public static final int TYPE_STATION = 18;
    public static final int TYPE_MAP = 19;

    /**
     * onUpgrade reacts only to a move from below 25 to exactly 25.
     */
    public static final int           VERSION          = 25;

    /**
     * The shared instance for the current city, replaced by getHelper when the city changes.
     */
    public static CityLocationHelper  helper           = null;
    /**
     * The base of the database file name, compared exactly by getHelper.
     */
    public String                      cityName         = "";
    /**
     * Prefixed to every statement in CreateIfNotExists, which makes each create do nothing for a
     * table that already exists.
     */
    String createTablePrefix = "CREATE TABLE IF NOT EXISTS ";

    public CityLocationHelper(Context context, String name) {
        // For example, city name "abc" opens the file "abc_location".
        super(context, name + "_location", null, VERSION);
        cityName = name;
    }

    /**
     * 同步获取本地数据库，若数据库不存在则创建
     *
     * @param context
     * @param cityName
     * @return
     */
    public static synchronized CityLocationHelper getHelper(Context context, String cityName) {
        // The application context is used so the cached helper does not hold the caller's context.
        Context c = context.getApplicationContext();
        if (helper == null) {
            helper = new CityLocationHelper(c, cityName);
        } else if (!helper.cityName.equals(cityName)) {
            // Closing first releases the old city's database; a caller still holding the old
            // helper now holds a closed one.
            helper.close();
            helper = new CityLocationHelper(c, cityName);
        }
        return helper;
    }

    /**
     * A new file gets the same nine tables that an upgrade recreates.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        CreateIfNotExists(db);
    }

    /**
     * Creates nine tables in a fixed order. Existing tables keep their old columns and rows, so a
     * column change here reaches an existing file only through the drops in onUpgrade.
     */
    public void CreateIfNotExists(SQLiteDatabase db){
        // 创建历史搜索表
        String sql_poi_history = createTablePrefix + T_HISTORY_POI + "(" + FIELD_ID + " integer primary key autoincrement,"
                + FIELD_KEYWORD + " varchar(40), " + FIELD_STATIONID + " integer , " + FIELD_SEARCHTIME + " varchar(25),"
                + FIELD_ABBR + " varchar(25),"
                + FIELD_TYPE + " integer ,"
                + FIELD_LAT + " varchar(20), " + FIELD_LON + " varchar(20));";
        // Place search history stores the keyword, an integer station id, the search time, an
        // abbreviation, an integer type and the coordinates.
        db.execSQL(sql_poi_history);
                // 线路历史搜索
        String sql_line_history = createTablePrefix + T_HISTORY_LINE + "(" + FIELD_ID + " integer primary key autoincrement,"
                + FIELD_KEYWORD + " varchar(40), " + FIELD_LINEID + " integer , " + FIELD_SEARCHTIME
                + " varchar(25)," + FIELD_TYPE + " integer, " +FIELD_NAME+" varchar(20)"+")";
        // Line history stores the keyword, an integer line id, the search time, an integer type
        // and the line name.
        db.execSQL(sql_line_history);
        // 转乘历史表
        String sql_change_history = createTablePrefix + T_HISTORY_CHANGE + "(" + FIELD_ID + " integer primary key autoincrement,"+
                FIELD_FROM_NAME + " varchar(20),"+FIELD_FROM_POS + " varchar(40)," + FIELD_FROM_TYPE +" varchar(20),"+
                FIELD_TO_NAME + " varchar(20)," + FIELD_TO_POS + " varchar(20)," + FIELD_TO_TYPE +" varchar(20), " +
                FIELD_SEARCHTIME + " varchar(20)"+")";
        // Transfer history has no key column for the endpoints; each search adds its own row under
        // a new _id.
        db.execSQL(sql_change_history);
        // 收藏的Poi表
        String sql_colletion_poi = createTablePrefix + T_COLLECTION_POI + "(" + FIELD_ID + " integer primary key autoincrement,"
                + FIELD_KEYWORD + " varchar(40), " + FIELD_TYPE + " varchar(40), " + FIELD_LAT + " varchar(25), " + FIELD_LON + " varchar(25), "
                + FIELD_SEARCHTIME + " varchar(25)" + ");";
        // Here FIELD_TYPE is varchar(40), whereas the history tables declare it as an integer.
        db.execSQL(sql_colletion_poi);

        // 收藏换乘表
        String sql_collection_change  = createTablePrefix + T_COLLECTION_CHANGE + "(" + FIELD_ID + " integer primary key autoincrement,"
                + FIELD_STARTNAME + " varchar(40), " + FIELD_STARTID + " integer, " + FIELD_STARTLAT + " varchar(25), " + FIELD_STARTLON + " varchar(25),"
                + FIELD_ENDNAME + " varchar(40), " + FIELD_ENDID + " integer, " + FIELD_ENDLAT + " varchar(25), " + FIELD_ENDLON + " varchar(25), "
                + FIELD_TYPE + " varchar(40), " + FIELD_SEARCHTIME + " varchar(25)," + FIELD_CHANGENAME + " varchar(25),"+FIELD_CHANGEID + " varchar(25)"+");";
        // Saved transfers keep both endpoints, each with a name, an integer id and text
        // coordinates, plus the type, the time, and the transfer name and id.
        db.execSQL(sql_collection_change);

        // 收藏停运信息表
        String sql_collection_estop = createTablePrefix + T_COLLECTION_ESTOP + "(" + FIELD_ID + " integer primary key autoincrement, "
                + FIELD_LINEID + " integer, " + FIELD_LINENAME + " varchar(40), " + FIELD_STATIONID + " integer, " + FIELD_STATIONNAME + " varchar(40), " 
                + FIELD_TYPE + " varchar(40), "+ FIELD_SEARCHTIME + " varchar(25)"+");";
        // Service-stop entries pair an integer line id and name with an integer station id and
        // name.
        db.execSQL(sql_collection_estop);

        // 通告信息
        String sql_notice = createTablePrefix + T_NOTICE + "(" + FIELD_ID + " integer primary key,"
                + FIELD_CONTACT + " integer," + FIELD_TITLE + " varchar(10)," + FIELD_CONTENT + " varchar(100)," + FIELD_TIME + " varchar(25),"
                + FIELD_CATEGORY + " varchar(25)" + ");";
        // _id is an integer primary key without autoincrement, so an insert can supply its own id,
        // and inserting an id that already exists conflicts.
        db.execSQL(sql_notice);

        // poi类型
        String sql_poitype = createTablePrefix + T_POI_TYPE + "(" + FIELD_ID + " integer primary key autoincrement,"
                + FIELD_TYPE + " varchar(10)," + FIELD_NAME + " varchar(100)," + FIELD_URL + " varchar(25),"+FIELD_BITMAP+" BLOB"+");";
        // Place types store an image in a BLOB column next to its url.
        db.execSQL(sql_poitype);

        // 城市背景
        String sql_city = createTablePrefix + T_CITYBACKGROUD + "(" + FIELD_ID + " integer," + FIELD_STARTTIME + " varchar(40), " + FIELD_ENDTIME + " varchar(40), "
                + FIELD_DOWN_IMG_URL + " varchar(40), " + FIELD_BITMAP + " BLOB, " + FIELD_TYPE + " varchar(40), "+FIELD_IS_DEFAULT+" integer"+");";
        // _id here is a plain integer with no key or uniqueness, so several rows may share the
        // same id.
        db.execSQL(sql_city);
    }


    public void dropTable(String table, SQLiteDatabase db) {
        // table is concatenated unquoted; a missing table is skipped.
        db.execSQL("DROP TABLE IF EXISTS " + table);
    }

    /**
     * For example, going from 24 to 25 drops all nine tables and recreates them empty. Going from
     * 25 to 26 does nothing, because newVersion must equal 25.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 25 && newVersion == 25) {
            if (oldVersion < 25) {
            	// Tables that were never created in the older version are skipped by the drop.
            	dropTable(T_HISTORY_POI, db);
            	dropTable(T_HISTORY_LINE, db);
            	dropTable(T_HISTORY_CHANGE, db);
            	dropTable(T_COLLECTION_POI, db);
            	dropTable(T_COLLECTION_CHANGE, db);
            	dropTable(T_COLLECTION_ESTOP, db);
            	dropTable(T_NOTICE, db);
            	dropTable(T_POI_TYPE, db);
            	dropTable(T_CITYBACKGROUD, db);
                // Recreating after the drops makes the current column lists take effect; without
                // the drops, IF NOT EXISTS would keep the old tables.
                CreateIfNotExists(db);
            }
        }
    }

    /**
     * Deletes all rows of the named table in the current city's database. The name is concatenated
     * unquoted.
     */
    public void deletedAll(String tableName) {
        SQLiteDatabase db;
        db = this.getWritableDatabase();
        db.execSQL("delete from " + tableName);
    }
}
