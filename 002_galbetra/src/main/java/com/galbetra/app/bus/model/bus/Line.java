/*
 * Line data: ids, pinyin, directions, stop count and status, plus times, length, end stops,
 * interval, opposite line id and ticket price.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

/**
 * 线路信息
 *
 */
public class Line extends BaseModel{
	public int lid;
	public String pinyin;
	public List<Direction> dire;
	public int sta_count;
	public Status status;
	public int on_id;
	public int off_id;
	public String run;
	public String zdlx;			//线路方向（数字）
	public String next_time;	//末班车到当前站的时间
	public String first_time;
	public String last_time;
	public int latest;			//末班车到当前站的距离
	public float dis;			//整条线路长度
	public String from;			//起始站
	public String to;			//终点站
	public int sid;				//当前站
	public int interval;		//发车间隔
	public int opposite;		//反向线路id
	public String ticketprice;
}
