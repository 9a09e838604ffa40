package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

/**
 * Container for an e-stop response: lines, vehicle statuses, the home line and the opposite
 * direction.
 */
public class BusEStop extends BaseModel {
	public Reverse opposite_dire;
	public List<Line> line;
	public List<Status> status;
	public LineDetail line_home;
	public List<Line> line_pass;
	public String type;
	public int req_sta_id;
}
