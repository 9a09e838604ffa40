/*
 * Direction between from and to stops, with first and last service times, ids and an isColl flag
 * that defaults to false.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class Direction extends BaseModel{

	private static final long serialVersionUID = 1L;
	public int sid;
	public String from;
	public String to;
	/* 首班 */
	public String first_time;
	/*末班*/
	public String last_time;
	public int latest;
	public int lid;
	public String run;
	public boolean isColl=false;
}
