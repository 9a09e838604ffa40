/*
 * A message in a feedback thread: direction flag, text, time and the owning thread's fbid. It
 * declares Serializable itself, and its constructor also sets the id inherited from BaseModel.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.io.Serializable;

public class Unloadlist extends BaseModel implements Serializable {
	public static final int MESSAGE_FROM = 0;
	public static final int MESSAGE_TO = 1;
	private static final long serialVersionUID = 5757255119321802536L;
	public int isself;
	public String content;
	public String recordtime;
	public long fbid;
	public Unloadlist(int id, int isself, String content, String recordtime,
			long fbid) {
		super();
		this.id = id;
		this.isself = isself;
		this.content = content;
		this.recordtime = recordtime;
		this.fbid = fbid;
	}
}
