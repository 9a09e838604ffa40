/*
 * Feedback thread record whose constructor sets id, text and record time, leaving the message list
 * for the caller to fill.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Fb extends BaseModel{
	public long fbid;
	public Fb(long fbid, String content, String recordtime) {
		super();
		this.fbid = fbid;
		this.content = content;
		this.recordtime = recordtime;
	}
	public String content;
	public String recordtime;
	public List<Unloadlist> unloadlist;
}
