/*
 * Manages the current city's static route data in CityStaticHelper's database. t_line holds one
 * row per line direction, t_linestation the ordered stops of each direction, t_station the stops,
 * and t_md5data a single checksum. updataAllLineData clears t_line and t_linestation and then, in
 * one transaction, inserts each direction of each StaticLine followed by its stop sequence. The
 * query methods join these tables to find lines by id, by name fragment or by a stop they pass
 * through. updataMD5 and getStaticMd5 write and read the stored checksum.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.model.StaticDirection;
import com.galbetra.ZhangChengTongBus.model.StaticLine;
import com.galbetra.ZhangChengTongBus.model.StaticSimpleStation;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StaticLinesManager implements IValueNames{
	@SuppressWarnings("unused")
	private Context context;
	private CityStaticHelper cityStaticHelper;
	private String tableName;

	/**
	 * The city code in shared preferences selects which city's static database the helper opens,
	 * falling back to the default code when none is stored.
	 */
	public StaticLinesManager(Context context) {
		this.context=context;
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		cityStaticHelper = CityStaticHelper.getHelper(context, cityCode);
		tableName = "t_line";
	}

    /**
     * 查询所有t_line的条数
     * @return
     */
	public int selectedAllCount(){
        // Counts the rows of t_line and returns 0 when the query fails. The database it opened is
        // closed in finally.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int count = 0;
        try {
            db = cityStaticHelper.getReadableDatabase();
            cursor = db.rawQuery("select count(id) from t_line",null);
            if (cursor != null && cursor.moveToFirst()){
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (db != null){
                db.close();
            }
            if (cursor != null){
                cursor.close();
            }
        }
	    return count;
    }

	/**
	 * 查询经过该站点的所有线路
	 * 
	 * @return 该站点及其线路信息
	 */
	synchronized public StationList selectStationLines(String endStation) {
		// Each result row is one direction of a line that stops at a station named endStation.
		// Subqueries resolve the names of the first and last stops, and rows come ordered by
		// lineSort.
		String sql = "select l.name,l.direction,ls.lineId, ls.stationId,l.firstTime,l.lastTime,l.type,(select name from t_station where id = l.firstid) startStation,(select name from t_station where id = l.lastid) endStation from t_linestation ls,t_line l,t_station s where l.id = ls.lineId and ls.stationId in( select id from t_station where name=? ) and s.id = (select  stationId from t_linestation where lineId = l.id) order by l.lineSort";

		List<Line> lineList = new ArrayList<Line>();

		SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(endStation) });
		StationList stationList = new StationList();
		Line line = new Line();
		List<Direction> dires = new ArrayList<Direction>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				if(null!=line.name &&!line.name.equals(cursor.getString(0))){
					line = new Line();
					dires = new ArrayList<Direction>();
				}
				Direction dire = new Direction();
				// Indexes follow the select list: 2 is lineId, 3 stationId, 4 and 5 the first and
				// last times, and 7 and 8 the start and end stop names.
				dire.lid = cursor.getInt(2);
				dire.sid = cursor.getInt(3);
				dire.first_time = cursor.getString(4);
				dire.last_time = cursor.getString(5);
				dire.from = cursor.getString(7);
				dire.to = cursor.getString(8);
				dire.latest = -3;
				dires.add(dire);
				line.dire = dires;
				if(null!=line.name && line.name.equals(cursor.getString(0))){
					lineList.remove(lineList.size()-1);
				}
				line.name = cursor.getString(0);
				lineList.add(line);
				
			} while (cursor.moveToNext());
			// sta and line are filled only when at least one row matched; with no rows the
			// returned StationList keeps its defaults.
			Station station = new Station();
			station.name = endStation;
			stationList.sta = station;
			stationList.line = lineList;
			
		}
		cursor.close();
		return stationList;
	}

	public List<Station> selectLineStation(long line_id) {
		// Lists the stops of one line direction in stationNo order. The left join keeps
		// t_linestation rows whose stop is absent from t_station, and those come back with null
		// station columns.
		String sql = "select  ls.stationNo,s.id,s.name,s.lat,s.lon from t_linestation ls left join t_station s on ls.stationId =  s.id where ls.lineId = "+line_id+" order by ls.stationNo ";

		SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		
		List<Station> stationList = new ArrayList<Station>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				Station station = new Station();
				station.id = cursor.getInt(1);
				station.name = cursor.getString(2);
				// pos holds latitude then longitude, both as strings.
				station.pos = new String[] {cursor.getString(3),cursor.getString(4)};
				
				stationList.add(station);
			} while (cursor.moveToNext());
			
		}
		cursor.close();
		return stationList;

	}
	
	/**
	 * Runs one query per item. Items whose id is not in t_line are skipped, so the result can be
	 * shorter than the input, and a null input returns null.
	 */
	public List<Line> selectLineFromAutoItemList(List<AutoItem> autoItems) {
		if(null == autoItems)
			return null;
		List<Line> lineList = new ArrayList<Line>();
		SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
		Cursor cursor;
		for (AutoItem autoItem : autoItems) {
			Line line = new Line();
			String sql = "select * from t_line where id = "+autoItem.id;
			cursor = db.rawQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				// Positions 0, 1, 2, 8, 9, 10 and 11 are read as id, opposite, name, first time,
				// last time, ticket price and category, so they depend on t_line's column order.
				line.id = cursor.getInt(0);
				line.opposite = cursor.getInt(1);
				line.name = cursor.getString(2);
				line.first_time = cursor.getString(8);
				line.last_time = cursor.getString(9);
				line.ticketprice = cursor.getString(10);
				line.category = cursor.getString(11);
				lineList.add(line);
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return lineList;
	}

	/**
	 * Returns an empty Line, not null, when no t_line row has line_id.
	 */
	public Line selectLine(long line_id) {
		Line line = new Line();
		String sql = "select * from t_line where id = "+line_id;

		SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		if(cursor != null && cursor.moveToFirst()){
            line.id = cursor.getInt(0);
            line.opposite=cursor.getInt(1);
            line.name = cursor.getString(2);
            line.first_time= cursor.getString(8);
            line.last_time= cursor.getString(9);
            line.ticketprice= cursor.getString(10);
            line.category= cursor.getString(11);
        }
		cursor.close();
		return line;
	}
	
	public List<AutoItem> selectLine(String lineName) {
		// Matches the name as a substring by wrapping it in %, so "1" matches "1", "10" and "K1".
		// keyword receives the name of the direction's last stop.
		String sql = "select l.name,l.id, (select name from t_station s where s.id = l.lastid) lastStation from t_line l where l.name like ? order by l.linesort";

		SQLiteDatabase db = cityStaticHelper.getReadableDatabase();
		List<AutoItem> autoList = new ArrayList<AutoItem>();
		Cursor cursor = db.rawQuery(sql, new String[] { "%" + lineName + "%" });
		if (cursor != null && cursor.moveToFirst()) {
			do {
				AutoItem autoItem=new AutoItem();
				autoItem.name = cursor.getString(0);
				autoItem.id = cursor.getInt(1);
				autoItem.keyword = cursor.getString(2);
				autoItem.type = "type_line";
				autoList.add(autoItem);
			} while (cursor.moveToNext());
        }
		cursor.close();
		return autoList;
	}

	/**
	 * 插入数据
	 * 
	 * @param mlineInfos
	 *            线路的list
	 */
	public void insert(List<StaticLine> mlineInfos, SQLiteDatabase sqLiteDatabase) {
		// Each direction becomes one t_line row keyed by the direction's own id, and the
		// line-level type, name and pinyin are repeated on every direction row.
		ContentValues values;
		for (StaticLine mLineInfo : mlineInfos) {
			if(null!=mLineInfo && null!=mLineInfo.dires){
				int direSize = mLineInfo.dires.size();
				for (int i = 0; i < mLineInfo.dires.size(); i++) {
					StaticDirection dire = mLineInfo.dires.get(i);
					List<StaticSimpleStation> stations = dire.stas;
					values = new ContentValues();
					values.put("id", dire.id);
					values.put("type", mLineInfo.t);
					values.put("name", mLineInfo.n);
					values.put("direction", dire.dire);
					values.put("pinyin", mLineInfo.py);
					// The sort key is the first digit run of the pinyin field, as computed by
					// splitNotNumber.
					values.put("lineSort", this.splitNotNumber(mLineInfo.py));
					// firstId and lastId are written only when the direction has more than one
					// stop.
					if(null!=stations && stations.size()> 1){
						values.put("firstId", stations.get(0).id);
						values.put("lastId", stations.get(stations.size() - 1).id);
					}
					if(null!=dire.time){
						String[] time = dire.time;
						// Times are stored only when exactly two values are present, the first and
						// the last departure.
						if(null!=time &&time.length==2){
							values.put("firstTime", time[0]);
							values.put("lastTime", time[1]);
						}
						
					}
					// The first direction points to the next one, and each later direction points
					// to the one before it. Ids [101,102] give 101→102 and 102→101, and with
					// [a,b,c], c points to b. A line with a single direction gets no opposite.
					if(i==0 && i<direSize-1)
						values.put("opposite", mLineInfo.dires.get(i + 1).id);
					else if(i>0 && i<=direSize-1)
						values.put("opposite", mLineInfo.dires.get(i - 1).id);
					values.put("ticket", dire.price);
					// Stops are written only when the t_line insert did not return -1, so a
					// rejected direction adds no t_linestation rows.
					if(sqLiteDatabase.insert(tableName, null, values)!=-1)
						insertLineStation(dire.id,dire.stas, sqLiteDatabase);
				}
			}
		}
	}

	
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

	/**
	 * Success is set only after the clear and every insert finish; any exception makes the method
	 * return false.
	 */
	public boolean updataAllLineData(List<StaticLine> list) {
		SQLiteDatabase sqLiteDatabase = cityStaticHelper.getWritableDatabase();
		try {
			sqLiteDatabase.beginTransaction();
			deletedAll();
			insert(list, sqLiteDatabase);
			sqLiteDatabase.setTransactionSuccessful();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// endTransaction is guarded so that an exception while ending is printed and does not
			// replace the boolean already chosen.
			try {
                sqLiteDatabase.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
	}

	public void insertLineStation(long lineId,List<StaticSimpleStation> stations, SQLiteDatabase sqLiteDatabase) {
		// stationNo is the 0-based position in the list, which selectLineStation later sorts by.
		// mileage comes from the stop's m field.
		for (int i = 0; i < stations.size(); i++) {
			StaticSimpleStation station = stations.get(i);
			ContentValues values = new ContentValues();
			values.put("lineId", lineId);
			values.put("stationId", station.id);
			values.put("stationNo", i);
			values.put("mileage", station.m);
			sqLiteDatabase.insert("t_linestation", null, values);
		}
	}
	
	
	/**
	 * 删除所有数据
	 */
	public void deletedAll() {
		// Clears t_line and t_linestation together but leaves t_station untouched.
		cityStaticHelper.deletedAll(tableName);
		cityStaticHelper.deletedAll("t_linestation");
	}
	
	/**
	 * Also clears t_station, removing all three route tables.
	 */
	public void deletedAllStatic(){
		cityStaticHelper.deletedAll(tableName);
		cityStaticHelper.deletedAll("t_linestation");
		cityStaticHelper.deletedAll("t_station");
	}


	/**
	 * Deletes every t_md5data row and then inserts md5, so the table holds one checksum after the
	 * call. This runs without a transaction.
	 */
	public void updataMD5(String md5, String[] file) {
		SQLiteDatabase sqLiteDatabase = cityStaticHelper.getWritableDatabase();
		
		sqLiteDatabase.execSQL("delete from t_md5data");
		
		ContentValues values = new ContentValues();
		values.put("md5", md5);
		sqLiteDatabase.insert("t_md5data", null, values);
	}
	
	
	/**
	 * Returns the md5 of the first t_md5data row, or null when the table is empty or the query
	 * throws.
	 */
	public String getStaticMd5(){
		
		String odldMD5=null;
		SQLiteDatabase sqLiteDatabase = cityStaticHelper.getReadableDatabase();
		String sql="select md5 from t_md5data";
		Cursor cursor = null;
		try{
			cursor = sqLiteDatabase.rawQuery(sql, null);
			if(cursor!=null&&cursor.moveToFirst()){
				odldMD5=cursor.getString(0);
			}
		}catch(Exception e){
			
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return odldMD5;
	}

    public void closeHelper(){

    }
}
