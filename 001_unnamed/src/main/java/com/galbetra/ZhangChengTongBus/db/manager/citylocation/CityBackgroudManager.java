/*
 * Stores per-city screen background records in the city_backgroud table, using a city code passed
 * by the caller or else the stored current one. insert writes each record's type, time window,
 * default flag and image URL. updateImg later adds the image as PNG bytes in the bitmap column of
 * the same _id, and getBitmap reads it back. getAllBackGroud lists the records of one type without
 * their images, so callers fetch each bitmap separately by id.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;
import com.galbetra.app.bus.model.galbetra.ScreenTime;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * city_backgroud表数据管理器
 * 
 */
public class CityBackgroudManager implements IValueNames {
	public static final int IS_DEFAULT = 1;// 默认背景

	public static final int NO_DEFAULT = 0;// 不是默认背景
	private CityLocationHelper cityLocationHelper;

	private String backgroundTableName;

	public CityBackgroudManager(Context context) {
		this(context, null);
	}

	public CityBackgroudManager(Context context, String cityCode) {
		// A null or empty cityCode falls back to the stored current city, then to "xiamen".
		cityLocationHelper = CityLocationHelper.getHelper(context,
				TextUtils.isEmpty(cityCode) ? SharedPreUtil.getStringValue(
						context, "current_cityCode", "xiamen") : cityCode
				);

		backgroundTableName = "city_backgroud";

	}

	/**
	 * 获取所有背景图片数据
	 * 
	 * @return
	 */
	public List<ScreenBackGrounp> getAllBackGroud(String type) {
		List<ScreenBackGrounp> backgroudList = new ArrayList<ScreenBackGrounp>();
		SQLiteDatabase database = cityLocationHelper.getReadableDatabase();
		// Returns newest records first by _id; columns 1 and 2 are start and end times and column
		// 6 is isDefault, all read by position.
		Cursor cursor = database.rawQuery("select * from " + backgroundTableName
				+ " where type = '" + type + "' order by _id desc", null);

		if (cursor != null) {
			while (cursor.moveToNext()) {
				ScreenTime screenTime = new ScreenTime();// 存放从数据库获取的时间值
				ScreenBackGrounp screenBackGrounp = new ScreenBackGrounp();
				// 赋值可以ID
				screenBackGrounp.id = cursor.getInt(0);
				screenBackGrounp.time = screenTime;
				screenBackGrounp.time.start = cursor.getString(1);
				screenBackGrounp.time.end = cursor.getString(2);
				screenBackGrounp.isDefault = cursor.getInt(6);
				backgroudList.add(screenBackGrounp);
			}
		}
		cursor.close();
		return backgroudList;
	}

	/**
	 * 将背景图片数据插入数据库中
	 */
	public void insert(List<ScreenBackGrounp> screenBackGrounps, String type) {
		SQLiteDatabase database = cityLocationHelper.getWritableDatabase();
		for (int i = 0; i < screenBackGrounps.size(); i++) {
			ScreenBackGrounp backGrounp = screenBackGrounps.get(i);

			// A null end time becomes "", so the check below only has to tell empty from
			// non-empty.
			if (TextUtils.isEmpty(backGrounp.time.end)) {
				backGrounp.time.end = "";
			}
			ContentValues string = new ContentValues();
			string.put("_id", backGrounp.id);
			string.put("start_time", backGrounp.time.start);
			string.put("end_time", backGrounp.time.end);
			// A record with no end time is marked as the default background. For example, end ""
			// gives isDefault 1, and end "18:00" gives 0.
			if (backGrounp.time.end != null && !backGrounp.time.end.equals("")) {
				string.put("isDefault", NO_DEFAULT);
			} else {
				string.put("isDefault", IS_DEFAULT);
			}
			string.put("downloadImg_url", backGrounp.url);

			string.put("type", type);

			database.insert(backgroundTableName, null, string);

		}

	}

	/**
	 * 删除数据表
	 */
	public void deletedAll() {
		cityLocationHelper.deletedAll(backgroundTableName);
	}

	/**
	 * 更新图片
	 * 
	 * @param id
	 * @param bitmap
	 */
	public void updateImg(int id, Bitmap bitmap) {
		SQLiteDatabase db = null;
		try {

			ContentValues values = new ContentValues();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] bitmapBytes = baos.toByteArray();
			values.put("bitmap", bitmapBytes);
			db = cityLocationHelper.getWritableDatabase();
			String whereClause = "_id=?";
			String[] whereArgs = { Integer.toString(id) };
			// Updates only the row with a matching _id; if none matches, nothing changes, and
			// exceptions are printed and then ignored.
			db.update(backgroundTableName, values, whereClause, whereArgs);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据ID获取Bitmap
	 * 
	 * @param id
	 * @return
	 */
	public Bitmap getBitmap(int id) {
		Bitmap bitmap = null;
		SQLiteDatabase database = cityLocationHelper.getReadableDatabase();
		Cursor cursor = database.rawQuery("select bitmap from "
				+ backgroundTableName + " where _id = " + id, null);

		if (cursor != null && cursor.moveToFirst()) {
			try {
				byte[] bitmapByte = cursor.getBlob(0);
				// decodeByteArray returns null for bytes it cannot decode, so a null result means
				// either no row or no usable image.
				bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0,
						bitmapByte.length);
				return bitmap;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}

		return bitmap;
	}

}
