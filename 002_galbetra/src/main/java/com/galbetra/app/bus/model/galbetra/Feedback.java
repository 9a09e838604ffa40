/*
 * Feedback entry with id, text, contact, title and time; its message list field is private and
 * never set here.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Feedback extends BaseModel{
	public int fbid;
	public String content;
	public String contact;
	public String title;
	public String recordtime;
	private List<Unloadlist> Unloadlist;
}
