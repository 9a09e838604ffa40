/*
 * Keeps the per-city "lines" table in step with a downloaded list of Line objects and reads it
 * back as AutoItems. The city code stored in shared preferences picks the database.
 * updataAllLineData clears the table and re-inserts every line inside one transaction, giving each
 * row a numeric sort key taken from the first run of digits in its name. selectedAll then returns
 * the rows in that key order.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityBusDetailHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class LinesManager implements IValueNames{
	private CityBusDetailHelper cityBusHelper;
	private String tableName;

	public LinesManager(Context context) {
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		cityBusHelper = CityBusDetailHelper.getHelper(context, cityCode);
		tableName = "lines";
	}

	/**
	 * 查询全部公交信息
	 * 
	 * @return 返回所有的公交线路信息
	 */
	public List<AutoItem> selectedAll() {
		// Sorting on the numeric sort column puts line "2" before line "10", which ordering by the
		// name text would not.
		String sql = "select * from " + this.tableName + " order by sort";
		SQLiteDatabase db = cityBusHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		List<AutoItem> mLineInfos = new ArrayList<AutoItem>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				AutoItem autoItem=new AutoItem();
				// Columns are read by position (id from 0, keyword from 2), so these indexes
				// depend on the table's column order.
				autoItem.id = cursor.getInt(0);
				autoItem.keyword = cursor.getString(2);
				mLineInfos.add(autoItem);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return mLineInfos;
	}

	/**
	 * 插入数据
	 * 
	 * @param mlineInfos
	 *            线路的list
	 */
	public void insert(List<Line> mlineInfos, SQLiteDatabase sqLiteDatabase) {
		// One ContentValues is reused across rows, and all four keys are overwritten on every
		// pass, so no value carries over from the previous line.
		ContentValues values = new ContentValues();
		for (Line mLineInfo : mlineInfos) {
			values.put("id", mLineInfo.id);
			values.put("name", mLineInfo.name);
			values.put("py", mLineInfo.pinyin);
			values.put("sort", splitNotNumber(mLineInfo.name));
			sqLiteDatabase.insert(tableName, null, values);

		}
	}
	
	/**
	 * Returns the first run of digits in content as an Integer, for example "K12路" gives 12 and
	 * "BRT1" gives 1. A string with no digits gives 0.
	 */
	public Integer splitNotNumber(String content){ 
		Pattern pattern;
		Matcher matcher;
		try {
			pattern = Pattern.compile("\\d+");
			matcher = pattern.matcher(content);
			if(matcher.find()) {
				return Integer.parseInt(matcher.group(0));
			}
		} catch (PatternSyntaxException e) {
			e.printStackTrace();
		}
		return 0;
	} 

	public boolean updataAllLineData(List<Line> list) {
		SQLiteDatabase sqLiteDatabase = cityBusHelper.getWritableDatabase();
		// setTransactionSuccessful is reached only if the clear and every insert finished.
		// Otherwise endTransaction rolls back the work done in the transaction and the method
		// returns false.
		sqLiteDatabase.beginTransaction();
		try {
			deletedAll();
			insert(list, sqLiteDatabase);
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
	 * 删除所有数据
	 */
	public void deletedAll() {
		cityBusHelper.deletedAll(tableName);
	}

}
