/*
 * Keeps Fb records in table table_ret inside a database file of the same name at schema version 1.
 * insert stores one record with its fbid in the _id column, and selectFb reads all records back
 * ordered by that id. Each of these calls opens the database and closes it before returning.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.app.bus.model.galbetra.Fb;

import java.util.ArrayList;
import java.util.List;

public class RetManager extends SQLiteOpenHelper {
    public static final String FIELD_ID = "_id";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_TIME = "time";
    public static final String T_NAME = "table_ret";

    public RetManager(Context context) {
        super(context, T_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sd) {
        String sql = "Create table table_ret(_id integer,content varchar(100),time varchar(25));";
        sd.execSQL(sql);
    }

    /**
     * Any version change drops table_ret, losing the stored rows, and recreates it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sd, int arg1, int arg2) {
        String sql = " DROP TABLE IF EXISTS " + "table_ret";
        sd.execSQL(sql);
        // create the used table
        onCreate(sd);
    }

    /**
     * _id has no uniqueness constraint, so inserting the same fbid twice keeps both rows and
     * selectFb returns both.
     */
    public void insert(Fb data) {
        SQLiteDatabase sd = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FIELD_ID, data.fbid);
        values.put(FIELD_CONTENT, data.content);
        values.put(FIELD_TIME, data.recordtime);
        sd.insert(T_NAME, null, values);
        sd.close();
    }

    public List<Fb> selectFb() {
        List<Fb> list = new ArrayList<>();
        SQLiteDatabase sd = getWritableDatabase();
        String sql = "select * from " + T_NAME + " ORDER BY _id";
        Cursor goodCursor = sd.rawQuery(sql, null);
        if (goodCursor != null) {
            while (goodCursor.moveToNext()) {
                // Columns are read by position: _id (as a long for the Fb id), then content, then
                // time.
                list.add(new Fb(goodCursor.getLong(0), goodCursor.getString(1), goodCursor.getString(2)));
            }
        }
        goodCursor.close();
        sd.close();
        return list;
    }
}
