/*
 * Pairs start and end endpoints for a route query.
 */
package com.galbetra.app.bus.model;

public class ChangeSolution extends BaseModel {


	//起点
	public ChangeStation from;

	/**
	 * Destination endpoint; change swaps it with from in place.
	 */
	public ChangeStation to;
	
	public ChangeSolution() {
	}
	
	public ChangeSolution(ChangeStation from, ChangeStation to) {
		this.from = from;
		this.to = to;
	}
	
	public void change(){
		ChangeStation tempStation = from;
		from = to;
		to = tempStation;
	}
}
