/*
 * Reads and rebuilds the static station table t_station in the database that the stored current
 * city code selects. Lookups return Station, AutoItem or ChangeStation objects, and keyword
 * searches build pos as longitude then latitude. insert writes one row per sub-station, and every
 * row in a group shares that group's name, so most queries group by name to list each named
 * station once. updataAllData is the write path: it clears the table and reinserts all rows inside
 * one transaction.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.model.StaticSimpleStation;
import com.galbetra.ZhangChengTongBus.model.StaticStaion;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

public class StaticStationsManager implements IValueNames {
	private static final String logTag = StaticStationsManager.class
			.getSimpleName();
	private CityStaticHelper cityStaticHelper;
	private String stationTableName;
	private Context context;

	public StaticStationsManager(Context context) {
		this.context = context;
		String city_code = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		// The helper is chosen per city code, and "xiamen" is used when no code has been stored.
		cityStaticHelper = CityStaticHelper.getHelper(context, city_code);
		stationTableName = "t_station";

	}

	public void closeHelper() {
	}

	/**
	 * 查询对向站
	 * 
	 * @param lineid
	 * @param stationid
	 * @return
	 */
	public int selectStationOpposite(int lineid, int stationid) {
		// Stays 0 when no opposite station is found.
		int opStationid = 0;
		SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
		// Finds another line with the same name as lineid but a different id, takes its stations,
		// and returns the one whose name equals the name of stationid. If several lines share that
		// name, the scalar subquery uses only the first row SQLite returns.
		String sql = "select t.id from " + "(select * from t_linestation ls "
				+ "where ls.lineid = " + "(select id from t_line "
				+ "where id != " + lineid + " and name = "
				+ "(select name from t_line where id = " + lineid
				+ "))) dl, t_station t "
				+ "where t.name = (select name from t_station where id = "
				+ stationid + ") " + "and dl.stationid = t.id";
		Cursor cur = db.rawQuery(sql, null);
		if (cur != null && cur.moveToFirst()) {
			opStationid = cur.getInt(0);
		}
		cur.close();
		return opStationid;
	}

	/**
	 * 根据站点id查询对象
	 * 
	 * @param id
	 * @return
	 */
	public Station selectStation(int id) {
		Station s = new Station();
		SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
		String sql = "select * from " + stationTableName + " where id = " + id;
		Cursor cur = db.rawQuery(sql, null);
		if (cur != null && cur.moveToFirst()) {
			s.id = cur.getInt(0);
			s.name = cur.getString(1);
			// When no row matches, the returned Station keeps its default fields instead of being
			// null.
			s.pos = new String[] { cur.getString(4), cur.getString(3) };
		}
		cur.close();
		return s;
	}

	public List<AutoItem> selectedStation(String keyword) {
		List<AutoItem> as = new ArrayList<AutoItem>();
		SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
		// min(id) keeps the lowest id among same-named rows, and the pattern has % on both sides,
		// so "hu" matches any name or pinyin that contains it.
		String sql = "select min(id),name,lat,lon from " + stationTableName
				+ "  where name like ? or pinyin like ? group by name";
		String pattern = "%" + keyword + "%";
		Cursor cur = db.rawQuery(sql, new String[] { pattern, pattern });
		if (cur != null && cur.moveToFirst()) {
			do {
				AutoItem a = new AutoItem();
				a.id = cur.getInt(0);
				a.name = cur.getString(1);
				// Column 3 is lon and column 2 is lat in this select, which gives pos as {lon,
				// lat}.
				a.pos = new String[] { cur.getString(3), cur.getString(2) };
				a.type = "type_station";
				as.add(a);
			} while (cur.moveToNext());
		}
		cur.close();
		return as;
	}

	public List<Station> selectedLimitsDistanceStation(double lat, double lon) {
		List<Station> ss = new ArrayList<Station>();
		SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
		String sql = "select *, max(id) from " + stationTableName
				+ " where abs(lat - "
				+ lat
				+ ") < 0.015"
				+ " and abs(lon - "
				+ lon
				+ ") < 0.015"
				+ " group by name order by abs(lat - "
				+ lat + ") + abs(lon - " + lon + ");";
		// Keeps stations inside a box of ±0.015 degrees and sorts them by |Δlat|+|Δlon|, nearest
		// first. For example, lat 24.48 and lon 118.10 give lat 24.465–24.495 and lon
		// 118.085–118.115. Because max(id) is used with group by name, SQLite takes the bare
		// columns from the row with the largest id.
		String sql3 = "select *, max(id) from " + stationTableName
				+ " where lat < " + (lat + 0.015)
				+ " and lat > " + (lat - 0.015) + " and lon < "
				+ (lon + 0.015) + " and lon > "
				+ (lon - 0.015) + " group by name order by abs(lat - "
				+ lat + ") + abs(lon - " + lon + ");";
		Log.i(logTag, "selectedLimitsDistanceStation:sql= " + sql3);
		Cursor cur = db.rawQuery(sql3, null);

		if (cur != null && cur.moveToFirst()) {
			do{
				Log.i(logTag, "database selectedLimitsDistanceStation: cursor size=");
			Station s = new Station();
			s.id = cur.getInt(0);
			s.name = cur.getString(1);
			s.pos = new String[] { cur.getString(4), cur.getString(3) };
			ss.add(s);
			}while (cur.moveToNext());
		}
		cur.close();
		return ss;
	}

	public List<Station> selectedLimitsDistanceStation(double[] latlng) {
		if (latlng != null && latlng.length == 2) {
			// latlng is ordered {lon, lat}, so the indexes are swapped to fit the (lat, lon)
			// parameters.
			return selectedLimitsDistanceStation(latlng[1], latlng[0]);
		} else {
			List<Station> ss = new ArrayList<Station>();
			if (latlng == null || latlng.length < 2) {
				return ss;
			}
			SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
			// Reached when latlng is longer than 2; a null or shorter array gets the empty list
			// above.
			String sql = "select *, max(id) from " + stationTableName
					+ " where abs(lat - "
					+ latlng[1]
					+ ") < 0.015"
					+ " and abs(lon - "
					+ latlng[0]
					+ ") < 0.015"
					+ " group by name order by abs(lat - "
					+ latlng[1] + ") + abs(lon - " + latlng[0] + ");";
			Cursor cur = db.rawQuery(sql, null);

			if (cur != null && cur.moveToFirst()) {
				do {
				Station s = new Station();
				s.id = cur.getInt(0);
				s.name = cur.getString(1);
				s.pos = new String[] { cur.getString(4), cur.getString(3) };
				ss.add(s);
				}while (cur.moveToNext());
			}
			cur.close();
			return ss;
		}
	}
	/**
	 * Runs the same query as selectedStation, but each row becomes a ChangeStation tagged STATION.
	 */
	public List<ChangeStation> selectedChangeStation(String keyword) {
		List<ChangeStation> ss = new ArrayList<ChangeStation>();
		SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
		String sql = "select min(id),name,lat,lon from " + stationTableName
				+ "  where name like ? or pinyin like ? group by name";
		String pattern = "%" + keyword + "%";
		Cursor cur = db.rawQuery(sql, new String[] { pattern, pattern });
		if (cur != null && cur.moveToFirst()) {
			do {
				ChangeStation s = new ChangeStation();
				s.id = cur.getInt(0);
				s.name = cur.getString(1);
				s.type = Change.ChangeType.STATION;
				s.pos = new String[] { cur.getString(3), cur.getString(2) };
				ss.add(s);
			} while (cur.moveToNext());
		}
		cur.close();
		return ss;
	}

	public boolean updataAllData(List<StaticStaion> stas) {
		boolean isTrue = true;
		SQLiteDatabase database = cityStaticHelper.getWritableDatabase();
		database.beginTransaction(); // 開始事務
		try {
			deletedAll();
			insert(stas, database);
			database.setTransactionSuccessful();
		} catch (Exception e) {
			isTrue = false;
			e.printStackTrace();
		} finally {
			try {
				database.endTransaction(); // 結束事務
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return isTrue;
	}

	public boolean insert(List<StaticStaion> stas, SQLiteDatabase db) {
		// The lat/lon indexes are dropped before the bulk load and recreated afterwards, so each
		// is built once over all rows instead of being updated on every insert.
		db.execSQL("DROP INDEX  IF EXISTS stationIndexlat");
		db.execSQL("DROP INDEX  IF EXISTS stationIndexlon");
		ContentValues values = null;
		for (StaticStaion sta : stas) {
			if (sta != null && sta.stas != null) {
				for (StaticSimpleStation sss : sta.stas) {
					values = new ContentValues();
					values.put("id", sss.id);
					// Name and pinyin come from the group, while id and gps come from each
					// sub-station.
					values.put("name", sta.n);
					values.put("pinyin", sta.py);
					double[] pos = sss.gps;
					// A sub-station without a two-element gps is inserted with lat and lon left
					// unset.
					if (pos != null && pos.length == 2) {
						values.put("lon", pos[0]);
						values.put("lat", pos[1]);
					}
					db.insert(stationTableName, null, values);
				}
			}
		}
		db.execSQL("CREATE INDEX  IF NOT EXISTS stationIndexlat on t_station (lat)");
		db.execSQL("CREATE INDEX  IF NOT EXISTS stationIndexlon on t_station (lon)");
		// Always returns true; a failure shows up only as an exception, which updataAllData
		// catches.
		return true;
	}

	public void deletedAll() {
		cityStaticHelper.deletedAll(stationTableName);
	}
}
