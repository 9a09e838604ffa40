/*
 * A saved transfer search, holding start and end names and optional ids and coordinates, plus the
 * transfer name and its id. It can be built from plain names, from two Station objects, or from
 * the first solution of a ChangeList. The inherited category field records the collect type.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

/**
 * 线路收藏类型是收藏换乘必须参数start，end, changeName
 */
public class CollectionChange extends BaseModel {

	private static final long serialVersionUID = 1798462218761332730L;

	/**
	 * 起点站
	 */
	public int startId;
	public String startName;
	public String startLon;
	public String startLat;

	/**
	 * 终点站
	 */
	public int endId;
	public String endName;
	public String endLon;
	public String endLat;

	/**
	 * 换乘的名称 如 黑王庄 - 首都体育馆
	 */
	public String changeName;
	public String changeId;

	public CollectionChange() {
	}

	public CollectionChange(String start, String end) {
		this.startName = start;
		this.endName = end;
	}

	public CollectionChange(String start, String end, String change,
			String changeId, String collectType) {
		this.startName = start;
		this.endName = end;
		this.changeName = change;
		this.changeId = changeId;
		this.category = collectType;
	}

	public CollectionChange(Station st, Station ed, String collectType,
			String changeName) {
		this.category = collectType;
		this.startId = st.id;
		this.startName = st.name;
		// A null or one-element pos array throws here; the exception is printed and swallowed,
		// leaving startLon/startLat null while the id and name are already set.
		try {
			String[] _StPos = st.pos;
			this.startLon = _StPos[0];
			this.startLat = _StPos[1];
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.endId = ed.id;
		this.endName = ed.name;
		// Same as the start station: a bad pos leaves endLon/endLat null.
		try {
			String[] _EdPos = ed.pos;
			this.endLon = _EdPos[0];
			this.endLat = _EdPos[1];
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.changeName = changeName;

	}

	public CollectionChange(ChangeList b) {
		// With no usable first solution, the object is returned with every field at its default,
		// including a null category.
		if (b == null || b.solution == null || b.solution.size() <= 0
				|| b.solution.get(0) == null) {
			return;
		}
		this.category = b.solution.get(0).type;

		this.startName = b.from;
		this.endName = b.to;
		this.changeName = b.solution.get(0).switch_name;
		// Only the first solution is used; its numeric id is turned into a String by concatenating
		// it with "".
		this.changeId = b.solution.get(0).id + "";
	}

	/**
	 * Splits a "lon,lat" string, so "116.3,39.9" gives {"116.3","39.9"}. A string with no comma
	 * gives one element. A null pos throws, and the exception is caught, so the preset two-null
	 * array is returned.
	 */
	public String[] StrPos(String pos) {
		String[] xy = new String[2];
		try {
			xy = pos.split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xy;
	}
}
