package com.galbetra.app.bus.model;

import java.util.List;

import unnamed.BaseModel;

public class StaticDirection extends BaseModel {
	public String price;
	public String dire;
	public List<StaticSimpleStation> stas;
	public String[] time;
}
