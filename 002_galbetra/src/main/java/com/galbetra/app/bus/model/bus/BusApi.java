/*
 * Holds a URL, an auth string and an integer access level; the no-argument constructor leaves all
 * three unset.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class BusApi extends BaseModel {
	public String url;
	public String auth;
	public int access_level;
	
	public BusApi() {
	}
	
	public BusApi(String url, String auth, int access_level) {
		this.url = url;
		this.access_level = access_level;
		this.auth = auth;
	}
}
