/*
 * One notice whose constructor sets id, category, title, content and record time; id and category
 * are not declared here, so they come from BaseModel.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class NoticeList extends BaseModel{
	public NoticeList(int id, String category, String title, String content,
			String recordtime) {
		super();
		this.id = id;
		this.category = category;
		this.title = title;
		this.content = content;
		this.recordtime = recordtime;
	}
	public 	String title;
	public 	String content;
	public 	String recordtime;
}
