/*
 * A saved electronic-stop entry that records one station on one line. Its category is always
 * "type_estop". Both constructors decorate the line name with the line's terminal stations as
 * "name(first→last)". One takes the terminals from a station list, the other takes them as
 * strings.
 */
package com.galbetra.app.bus.model.bus;

import android.text.TextUtils;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

/**
 * 电子站牌的收藏类型	收藏lineId/stationId
 */
public class CollectionEStop extends BaseModel {
	
	public int _id;
	
	/**
	 * 收藏的线路的id
	 */
	public int lineId;
	
	/**
	 * 更新的最新的线路id
	 */
	public int latest;
	
	/**
	 * 收藏的线路名称
	 */
	public String lineName;
	
	/**
	 * 收藏的站点的id
	 */
	public int stationId;
	
	/**
	 * 收藏的站点的名称
	 */
	public String stationName;
	
	
	public CollectionEStop() {
	}
	
	/**
	 * @param lineId 收藏的线路的id
	 * @param lineName 收藏的线路的名称
	 * @param stationId 收藏的站点的id
	 * @param stationName 收藏的站点的名称
	 */
	public CollectionEStop(int lineId,String lineName,int stationId,String stationName,List<Station> sts_line) {
		this.lineId = lineId;
		// The terminals are the first and last elements of sts_line, so the list must be in route
		// order.
		this.lineName = buildLineName(lineName, sts_line);
		
		this.stationId = stationId;
		this.stationName = stationName;
		this.category = "type_estop";
	}
	
	public CollectionEStop(int lineId,String lineName,int stationId,String stationName,String startName, String endName) {
		this.lineId = lineId;
		// For example, lineName "12" with start "A" and end "B" gives "12(A→B)"; null arguments
		// print as "null".
		this.lineName = String.format("%s(%s→%s)", lineName,startName, endName);
		
		this.stationId = stationId;
		this.stationName = stationName;
		this.category = "type_estop";
	}
	
	public String buildLineName(String lineName,List<Station> sts_line){
		// An empty or null lineName is left out, so a list alone gives "(A→B)", and both empty
		// give "".
		StringBuffer lineNameBuffer = new StringBuffer("");
		if(!TextUtils.isEmpty(lineName))
			lineNameBuffer.append(lineName);
		if(sts_line !=null && sts_line.size()>0){
			// If a listed Station is null, this returns the raw lineName, which may itself be
			// null.
			try {
			lineNameBuffer.append("(").append(sts_line.get(0).name).append("→").append(sts_line.get(sts_line.size()-1).name).append(")");
			} catch (Exception e) {
				e.printStackTrace();
				return lineName;
			}
		}
		return lineNameBuffer.toString();
	}

}
