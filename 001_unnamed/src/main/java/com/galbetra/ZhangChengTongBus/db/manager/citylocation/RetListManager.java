/*
 * Keeps a local SQLite store of Unloadlist messages grouped by fbid, in table table_retlist inside
 * a database file of the same name at schema version 2. Rows written from a list get category "0"
 * and a singly inserted row gets "1". isNotRead and isSingleNotRead look for category "0", and
 * updateSugessRead rewrites the category for a whole fbid group. selectDistinct lists the groups,
 * selectUnloadlist takes one row per group and selectlist returns every row of one group. Most
 * methods open the database per call and close it before returning.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.util.ArrayList;
import java.util.List;

public class RetListManager extends SQLiteOpenHelper implements IValueNames {
    public static final String FIELD_ID = "_id";
    public static final String FIELD_ISSELF = "isself";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_TIME = "time";
    public static final String FIELD_FBID = "fbid";
    public static final String T_NAME = "table_retlist";
    /**
     * Shared instance handed out by getHelper; the public constructor can still create separate
     * instances.
     */
    public static RetListManager helper;

    public RetListManager(Context context) {
        super(context, T_NAME, null, 2);
    }

    /**
     * Creates the shared helper on first use, bound to the application context so it does not keep
     * an Activity alive.
     */
    public static RetListManager getHelper(Context context) {
        context = context.getApplicationContext();
        if (helper == null) {
            helper = new RetListManager(context);
        }
        return helper;
    }

    /**
     * One ContentValues is reused across the loop, which works because every key is overwritten on
     * each pass. Each row keeps its item's own fbid and is marked category "0".
     */
    public void insert(List<Unloadlist> datas) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        for (Unloadlist data : datas) {
            values.put(FIELD_ID, data.id);
            values.put(FIELD_ISSELF, data.isself);
            values.put(FIELD_CONTENT, data.content);
           values.put("category", "0");
            values.put(FIELD_TIME, data.recordtime);
            values.put(FIELD_FBID, data.fbid);
            db.insert(T_NAME, null, values);
        }
        db.close();
    }

    /**
     * Same as insert(List), except every row is filed under the given fbid instead of each item's
     * own fbid.
     */
    public void insertisslef(List<Unloadlist> datas, long fbid) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        for (Unloadlist data : datas) {
            values.put(FIELD_ID, data.id);
            values.put(FIELD_ISSELF, data.isself);
            values.put("category", "0");
            values.put(FIELD_CONTENT, data.content);
            values.put(FIELD_TIME, data.recordtime);
            values.put(FIELD_FBID, fbid);
            db.insert(T_NAME, null, values);
        }
        db.close();
    }

    /**
     * A single row is marked category "1", so unlike rows written from a list it is not counted by
     * isNotRead.
     */
    public void insert(Unloadlist data) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FIELD_ID, data.id);
        values.put(FIELD_ISSELF, data.isself);
        values.put(FIELD_CONTENT, data.content);
        values.put("category", "1");
        values.put(FIELD_TIME, data.recordtime);
        values.put(FIELD_FBID, data.fbid);
        db.insert(T_NAME, null, values);
        db.close();
    }

    /**
     * Returns each distinct fbid once. There is no ORDER BY, so the order is whatever SQLite
     * returns.
     */
    public List<Integer> selectDistinct() {
        List<Integer> list = new ArrayList<>();
        SQLiteDatabase sd = getWritableDatabase();
        String sql2 = "select DISTINCT fbid from table_retlist";
        Cursor goodCursor2 = sd.rawQuery(sql2, null);
        if (goodCursor2 != null) {
            while (goodCursor2.moveToNext()) {
                list.add(goodCursor2.getInt(0));
            }
        }
        goodCursor2.close();
        sd.close();
        return list;
    }

    /**
     * Returns null, not an empty list, for a null or empty input. It walks fbIds from last to
     * first and keeps only the first row each query returns, so [3, 5, 7] yields the rows for 7, 5
     * and 3 in that order. An fbid with no rows adds nothing.
     */
    public List<Unloadlist> selectUnloadlist(List<Integer> fbIds) {
        if (fbIds == null || fbIds.isEmpty()) return null;
        List<Unloadlist> unloadlists = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        int count = fbIds.size();
        for (int i = count - 1; i >= 0; i--) {
            String sql = " select * from table_retlist where fbid=" + fbIds.get(i);
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToNext()) {
                // Columns are read by position as created in onCreate: _id, isself, content, time,
                // fbid, and category at index 5.
                Unloadlist u = new Unloadlist(cursor.getInt(0), cursor.getInt(1)
                        , cursor.getString(2), cursor.getString(3)
                        , cursor.getLong(4));
                u.category = cursor.getString(5);
                unloadlists.add(u);
            }
            cursor.close();
        }
        db.close();

        return unloadlists;
    }

    /**
     * Collects every row filed under fbid id. Unlike selectUnloadlist, it does not copy category
     * into the results.
     */
    public List<Unloadlist> selectlist(long id) {
        List<Unloadlist> unloadlists = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        String sql = " select * from table_retlist where fbid = " + id+ " order by fbid desc ";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                unloadlists.add(
                        new Unloadlist(cursor.getInt(0), cursor.getInt(1)
                                , cursor.getString(2), cursor.getString(3)
                                , cursor.getLong(4))
                );
            }
        }
        cursor.close();
        db.close();
        return unloadlists;
    }

    @Override
    public void onCreate(SQLiteDatabase sd) {
        // The columns carry no primary key or uniqueness, so inserting the same _id twice stores
        // two rows; callers can check with isAlreadyInTable first.
        String sql = "Create table table_retlist(_id integer,isself integer,content varchar(100),time varchar(25) ,fbid integer,category varchar(25));";
        sd.execSQL(sql);
    }

    /**
     * Sets the category of every row sharing this message's fbid. For example, writing "1" makes
     * isSingleNotRead return false for that group.
     */
    public void updateSugessRead(Unloadlist unloadlist) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("category", unloadlist.category);
        db.update(T_NAME, values, "fbid = ?", new String[]{unloadlist.fbid + ""});
        db.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Runs only for an upgrade from a version below 2 to exactly 2. It drops table_retlist
        // with all stored messages and recreates it empty; any other version pair leaves the
        // schema as it is.
        if (oldVersion < 2 && newVersion == 2) {
            if (oldVersion < 2) {
                String sql = " DROP TABLE IF EXISTS " + "table_retlist";
                db.execSQL(sql);

                // create the used table
                onCreate(db);
            }
        }
    }

    /**
     * True when at least one row has this _id; it matches on _id, not fbid.
     */
    public boolean isAlreadyInTable(int id) {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select * from " + "table_retlist" + " where " + "_id" + "= " + id;
        Cursor cursor = db.rawQuery(sql, null);
        boolean found = cursor != null && cursor.moveToFirst();
        if (cursor != null) cursor.close();
        return found;
    }




    /**
     * True when any row in any group still has category "0".
     */
    public boolean isNotRead() {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select * from " + "table_retlist" + " where " + "category" + "= '0'";
        Cursor cursor = db.rawQuery(sql, null);
        boolean found = cursor != null && cursor.moveToFirst();
        if (cursor != null) cursor.close();
        return found;
    }

    /**
     * Like isNotRead, but limited to a single fbid group.
     */
    public boolean isSingleNotRead(long fbid) {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select * from " + "table_retlist" + " where " + "category" + "= '0' and fbid= " + fbid;
        Cursor cursor = db.rawQuery(sql, null);
        boolean found = cursor != null && cursor.moveToFirst();
        if (cursor != null) cursor.close();
        return found;
    }

}
