/*
 * Feedback submit result: thread id, message list and a cur_append_id string.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Submit extends BaseModel{
	private static final long serialVersionUID = 2719892177775865354L;
	public int fbid;
	public List<Unloadlist> unloadlist;
	public String cur_append_id;
}
