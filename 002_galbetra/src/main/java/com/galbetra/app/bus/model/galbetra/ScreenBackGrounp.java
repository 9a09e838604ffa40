/*
 * One start-screen image: its URL, display time window, default flag and ad link.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class ScreenBackGrounp extends BaseModel{
	public String url;
	public ScreenTime time;
	public int isDefault;
	public String adurl;
}
