/*
 * Station entry with a gps number array and an integer distance.
 */
package com.galbetra.app.bus.model;

public class StaticSimpleStation extends BaseModel {
	public String m;
	public double[] gps;
	public int distance;
}
