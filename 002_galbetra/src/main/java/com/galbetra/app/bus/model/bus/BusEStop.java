package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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

	/**
	 * A copy made by serialization, so the copy's lists can be changed on their own; null if
	 * copying fails.
	 */
	public Object deepClone() {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			new ObjectOutputStream(out).writeObject(this);
			return new ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
