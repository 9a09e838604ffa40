/*
 * Stop data: address, contact, directions, order on a line and vehicle counts, plus the flags and
 * counters used for waiting-time display and get-off reminders. The constructors set only the name
 * and, optionally, the id and category, so every other field keeps its default.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Station extends BaseModel {
	public String pinyin;
	public String address;
	public String[] pos;
	public String tel;
	public List<Direction> dire;
	public int sno;
	public int num;
	public int stop;
	public double distance;
	
	public int Estop_sno = 0;
	
	/**
	 * 显示候车时间逻辑所需的数据
	 */
	public int IconType = 0;
	public boolean isArrive = false;
	public int arriveNum = 0;
	public boolean isOnway = false;
	public int onWayNum = 0;
	
	/**
	 * 辅助到站提醒开关
	 */
	public boolean isCanSetGetOff; 
	public boolean isGetOffStation; // 是否是下车站
	public int latest;			// 最近一辆车的站数（-2 到站，-1 无车）
	public int second;			// 第二辆车的站数
	public static final int STATUS_ONWAY = 0;  //车在路上的状态
	public static final int STATUS_ARRIVE = 1; //车到站的状态


    public Station(){
    }
    public Station(String stationName,String stationCategory){
        this.name = stationName;
        this.category = stationCategory;
    }
    public Station(String stationName,int stationId,String stationCategory){
        this.name = stationName;
        this.id = stationId;
        this.category = stationCategory;
    }
    public Station(String stationName){
        this.name=stationName;
    }

    /**
     * Copies keyword into name and keeps the id, with the category fixed to "sta"; the position is
     * not copied here.
     */
    public Station(AutoItem item){
        this.name = item.keyword;
        this.category = "sta";
        this.id=item.id;
    }


}
