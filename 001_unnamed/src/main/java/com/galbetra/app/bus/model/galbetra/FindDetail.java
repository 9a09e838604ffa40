package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

/**
 * One city service on the Find tab: title, the action (active: a web address, a phone number or
 * a partner app), its icon address (img) and the partner app's download address (down).
 */
public class FindDetail extends BaseModel {
	public String title;
	/**
	 * One string carries all three action kinds; readers tell them apart by its content.
	 */
	public String active;
	public String img;
	public String down;
}
