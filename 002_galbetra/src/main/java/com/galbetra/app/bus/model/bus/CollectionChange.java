/*
 * Saved route record between a start and an end stop, with optional coordinates and the name and
 * id of a change point. It can be built from two Station objects, from plain names, or from the
 * first Solution of a ChangeList. StrPos splits a comma-separated coordinate string.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class CollectionChange extends BaseModel {
	private static final long serialVersionUID = 1798462218761332730L;
	
	public int startId;
	public String startName;
	public String startLon;
	public String startLat;
	public int endId;
	public String endName;
	public String endLon;
	public String endLat;
	public String changeId;
	public String changeName;
	
	public CollectionChange(Station from, Station to, String category, String changeName) {
		this.category = category;
		this.startId = from.id;
		this.startName = from.name;
		// A null or short pos array is caught and only printed, which leaves the start coordinates
		// null; the end block below works the same way.
		try {
			String[] poss = from.pos;
			startLon = poss[0];
			startLat = poss[1];
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		this.endId = to.id;
		this.endName = to.name;
		try {
			String[] poss = to.pos;
			endLon = poss[0];
			endLat = poss[1];
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		this.changeName = changeName;
	}
	
	public CollectionChange() {
	}
	
	public CollectionChange(String startName, String endName) {
		this.startName = startName;
		this.endName = endName;
	}
	public CollectionChange(String startName, String endName, String changeName, String changeId, String category) {
		this.startName = startName;
		this.endName = endName;
		this.changeName = changeName;
		this.changeId = changeId;
		this.category = category;
	}
	
	public CollectionChange(ChangeList changelist) {
		// Every check must pass or the record stays empty; only the first solution is read.
		if (changelist != null && changelist.solution != null && changelist.solution.size()>0 && changelist.solution.get(0) != null) {
			this.category = changelist.solution.get(0).type; 
			this.startName = changelist.from;
			this.endName = changelist.to;
			this.changeName = changelist.solution.get(0).switch_name;
			// Appending an empty string turns the numeric id into text, so 12 becomes "12".
			this.changeId = changelist.solution.get(0).id + "";
		}
	}
	
	public String[] StrPos(String str) {
		try {
			String[] pos = str.split(",");
			return pos;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new String[2];
	}
	
	
	
	
}
