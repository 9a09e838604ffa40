/*
 * Tracks offline map downloads in the "city_mapoffline" table, one row per city name with total
 * and downloaded size, progress, download state and an update flag stored as text. insert asks
 * DownloadManager for the total size before writing. updateCityMapState changes state and
 * downloaded size by name. choseDownedCity and choseUnDownedCity split rows on down_state 4.
 * seletedAll, both filtered reads, isAlreadyInTable and updateCityMapState lock on the helper
 * object; insert, getCity, delCity and deletedAll do not.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.app.bus.model.bus.BusApi;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;

public class CityMapOfflineManager implements IValueNames {

	private CityHelper cityHelper;
	private String tableName;
	/**
	 * Kept so insert can reach DownloadManager.
	 */
	private Context context;

	public CityMapOfflineManager(Context context) {
		this.context = context;
		this.cityHelper = CityHelper.getHelper(context);
		this.tableName = "city_mapoffline";
	}

	/**
	 * There is no duplicate check, so inserting the same city twice adds two rows.
	 * isAlreadyInTable can be used to test first.
	 */
	public void insert(City city) {
		SQLiteDatabase db = cityHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// This also overwrites totalSize on the caller's City object, not only in the stored row.
		city.totalSize = DownloadManager.getInstance(context).countCitySize(city.name);
		values.put("code", city.code);
		values.put("name", city.name);
		values.put("provice", city.provice);
		values.put("total_size", city.totalSize);
		values.put("down_size", city.downSize);
		values.put("progress", city.progress);
		values.put("down_state", city.downState);
		// The flag is stored as the text "true" or "false". The readers turn it back with
		// Boolean.valueOf, which gives true only for "true" in any letter case and false for null.
		values.put("map_update", String.valueOf(city.update));
		db.insert(tableName, null, values);
	}

	public void deletedAll() {
		cityHelper.deletedAll(tableName);
	}

	/**
	 * Always returns a City. With no match, its fields are left unset. Columns are read by
	 * position, as in seletedAll.
	 */
	public City getCity(String code) {
		City city = new City();
		SQLiteDatabase database = cityHelper.getReadableDatabase();
		String sql = "select * from " + tableName + " where code= ?";
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(sql, new String[]{String.valueOf(code)});
			if (cursor != null && cursor.moveToFirst()) {
				city.id = cursor.getInt(0);
				city.code = cursor.getString(1);
				city.name = cursor.getString(2);
				city.provice = cursor.getString(3);
				city.totalSize = cursor.getDouble(4);
				city.downSize = cursor.getDouble(5);
				city.progress = cursor.getInt(6);
				city.downState = cursor.getInt(7);
				city.update = Boolean.valueOf(cursor.getString(8));
			}
			cursor.close();
		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}
			e.printStackTrace();
		}
		return city;
	}

	public ArrayList<City> seletedAll() {
		// Holding the helper's monitor serializes this read with the other methods here that lock
		// the same object.
		synchronized (cityHelper) {
			SQLiteDatabase database = cityHelper.getWritableDatabase();
			String sql = "select * from " + tableName;
			Cursor cursor = database.rawQuery(sql, null);
			ArrayList<City> list = new ArrayList<City>();
			if (cursor != null && cursor.moveToFirst())
				do {
					City city = new City();
					// Unlike getCity, the list readers skip column 0, so id stays unset on these
					// City objects.
					city.code = cursor.getString(1);
					city.name = cursor.getString(2);
					city.provice = cursor.getString(3);
					city.totalSize = cursor.getDouble(4);
					city.downSize = cursor.getDouble(5);
					city.progress = cursor.getInt(6);
					city.downState = cursor.getInt(7);
					city.update = Boolean.valueOf(cursor.getString(8));
					list.add(city);
				} while (cursor.moveToNext());
			cursor.close();
			return list;
		}
	}

	public void updateCityMapState(City city) {
		synchronized (cityHelper) {
			SQLiteDatabase db = cityHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("down_state", city.downState);
			values.put("down_size", city.downSize);
			// Rows are matched by name, not code. Every row with that name is updated, and an
			// unknown name changes nothing.
			String[] whereArgs = { city.name };
			db.update(tableName, values, "name = ?", whereArgs);
		}
	}

	public boolean isAlreadyInTable(String cityName) {
		synchronized (cityHelper) {
			SQLiteDatabase database = cityHelper.getWritableDatabase();
			String sql = "select * from " + tableName + " where name= ?";
			Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(cityName)});
			if (cursor != null && cursor.moveToFirst()) {
				// The cursor is closed before returning true, because the early return skips the
				// close below.
				if (!cursor.isClosed()) {
					cursor.close();
				}
				return true;
			}
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			return false;
		}
	}

	public void delCity(String cityName) {
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		String sql = "delete from " + tableName + " where name= ?";
		// The name is passed as a bound argument, so quotes in it cannot break the statement. All
		// rows with that name are removed.
		database.execSQL(sql, new Object[]{String.valueOf(cityName)});
	}

	public ArrayList<City> choseDownedCity() {
		synchronized (cityHelper) {
			SQLiteDatabase database = cityHelper.getWritableDatabase();
			// Rows whose down_state is 4 are treated as downloaded. They are sorted by _id
			// descending, so rows with higher _id come first.
			String sql = "select * from " + tableName
					+ " where down_state = 4 order by _id DESC";
			Cursor cursor = database.rawQuery(sql, null);
			ArrayList<City> list = new ArrayList<City>();
			// If no row matches, the list comes back empty.
			if (cursor != null && cursor.moveToFirst())
				do {
					City city = new City();
					city.code = cursor.getString(1);
					city.name = cursor.getString(2);
					city.provice = cursor.getString(3);
					city.totalSize = cursor.getDouble(4);
					city.downSize = cursor.getDouble(5);
					city.progress = cursor.getInt(6);
					city.downState = cursor.getInt(7);
					city.update = Boolean.valueOf(cursor.getString(8));
					list.add(city);
				} while (cursor.moveToNext());
			cursor.close();
			return list;
		}
	}

	public ArrayList<City> choseUnDownedCity() {
		synchronized (cityHelper) {
			SQLiteDatabase database = cityHelper.getWritableDatabase();
			String sql = "select * from " + tableName
					+ " where down_state != 4";
			Cursor cursor = database.rawQuery(sql, null);
			ArrayList<City> list = new ArrayList<City>();
			if (cursor != null && cursor.moveToFirst())
				do {
					City city = new City();
					city.code = cursor.getString(1);
					city.name = cursor.getString(2);
					city.provice = cursor.getString(3);
					city.totalSize = cursor.getDouble(4);
					city.downSize = cursor.getDouble(5);
					city.progress = cursor.getInt(6);
					city.downState = cursor.getInt(7);
					city.update = Boolean.valueOf(cursor.getString(8));
					list.add(city);
				} while (cursor.moveToNext());
			cursor.close();
			return list;
		}
	}

}
