/*
 * Version check reply: version string, upgrade value, message text and a URL.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class Version extends BaseModel{
	public String version;
	public String upgrade;
	public String msg;
	public String url;
}
